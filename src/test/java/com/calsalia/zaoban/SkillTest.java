package com.calsalia.zaoban;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.dialog.DialogShowContext;
import com.calsalia.zaoban.activity.my.ApplyForCompanyActivity;
import com.calsalia.zaoban.activity.my.CertificationSuccessfulActivity;
import com.calsalia.zaoban.activity.my.certification.SkillCertificationActivity;
import com.calsalia.zaoban.activity.my.certification.SkillChangeAvatarActivity;
import com.calsalia.zaoban.activity.my.certification.SkillDataFillingActivity;
import com.calsalia.zaoban.activity.my.certification.SkillPlatformAuditActivity;
import com.calsalia.zaoban.tools.TabBar;
import com.calsalia.zaoban.tools.TabButton;
import com.calsalia.zaoban.tools.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I1–I8: real-name and skill certification, my skills, editing a skill, order hours. */
public class SkillTest extends AppTestCase {

    @Test
    public void i1RealNameVerification() {
        MainActivity main = myTab("13800001301");
        click(main, R.id.tv_my_Apply_for_company);
        ApplyForCompanyActivity apply = next(ApplyForCompanyActivity.class);
        click(apply, R.id.apply_bt_xb);
        waitFor(() -> "请输入真实姓名".equals(toast()));
        ((EditText) apply.findViewById(R.id.ed_apply_name)).setText("张三");
        click(apply, R.id.apply_bt_xb);
        waitFor(() -> "请输入身份证号".equals(toast()));
        ((EditText) apply.findViewById(R.id.ed_apply_namber)).setText("11010119900101123X");
        click(apply, R.id.apply_bt_xb);
        waitFor(() -> "实名认证成功".equals(toast()));
        CertificationSuccessfulActivity ok = next(CertificationSuccessfulActivity.class);
        assertEquals("张三", text(ok, R.id.tv_certification_name));
        assertEquals("11010119900101123X", text(ok, R.id.tv_certification_numbr));
        assertEquals(1, server.account("13800001301").auth);
        click(ok, R.id.but_cf_skill);
        next(SkillCertificationActivity.class);
    }

    @Test
    public void i2SkillApplicationStep1() throws Exception {
        SkillCertificationActivity step1 = step1("13800001302");
        click(step1, R.id.bt_skill_bt_nex);
        assertEquals("请上传截图", toast());
        SkillDataFillingActivity step2 = fillStep1(step1);
        JsonObject req = new Gson().toJsonTree(step2.getIntent().getSerializableExtra("KEY_SERIALIZABLE")).getAsJsonObject();
        assertEquals(2, req.get("gid").getAsInt());
        assertEquals(3, req.get("level").getAsInt());
        assertEquals("1,2", req.get("area").getAsString());
        assertEquals("2", req.get("hero").getAsString());
        assertEquals("3", req.get("location").getAsString());
        assertArrayEquals(png(), server.file(req.get("img").getAsString()));
    }

    @Test
    public void i3SkillApplicationStep2() throws Exception {
        SkillDataFillingActivity step2 = fillStep1(step1("13800001303"));
        click(step2, R.id.tv_sample_signture);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogShowContext);
        String sample = text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_dialog_context);
        assertTrue(sample, Arrays.asList("认真对待每一局。", "快乐游戏，快乐生活。", "相遇即是缘分。").contains(sample));
        ShadowDialog.getLatestDialog().dismiss();
        click(step2, R.id.but_skill_next);
        assertEquals("请输入您的服务宣言！", toast());
        SkillChangeAvatarActivity step3 = fillStep2(step2);
        JsonObject req = new Gson().toJsonTree(step3.getIntent().getSerializableExtra("KEY_SERIALIZABLE")).getAsJsonObject();
        assertEquals("带你上分", req.get("introduce").getAsString());
        assertEquals("认真对待每一局。", req.get("vow").getAsString());
        byte[] voice = server.file(req.get("audio").getAsString());
        assertTrue(voice.length > 0);
        assertEquals(2, req.get("gid").getAsInt());
    }

    @Test
    public void i4SkillApplicationStep3AndSubmit() throws Exception {
        SkillChangeAvatarActivity step3 = fillStep2(fillStep1(step1("13800001304")));
        click(step3, R.id.set_bt_next);
        assertEquals("请上传头像", toast());
        gallery(step3, R.id.id_change_avatar, "avatar.png");
        click(step3, R.id.set_bt_next);
        screen(SkillPlatformAuditActivity.class);
        assertTrue(step3.isFinishing());
        Db.Skill k = server.db().skills.values().iterator().next();
        assertEquals(server.account("13800001304").uid, k.uid);
        assertEquals(2, k.gid);
        assertEquals("1,2", k.area);
        assertEquals("认真对待每一局。", k.vow);
        assertArrayEquals(png(), server.file(k.avatar));
        assertEquals(2, k.status); // the stand-in's audit passes a complete application at once
    }

    @Test
    public void i5UnderReviewScreen() throws Exception {
        SkillChangeAvatarActivity step3 = fillStep2(fillStep1(step1("13800001305")));
        gallery(step3, R.id.id_change_avatar, "avatar.png");
        click(step3, R.id.set_bt_next);
        SkillPlatformAuditActivity audit = screen(SkillPlatformAuditActivity.class);
        assertTrue(allText(audit).contains("资料已提交，等待平台审核"));
        click(audit, R.id.but_platform_jixu);
        assertTrue(audit.isFinishing());
        SkillCertificationActivity again = next(SkillCertificationActivity.class);
        RecyclerView games = again.findViewById(R.id.rv_games);
        waitFor(() -> games.getChildCount() == 5);
        assertEquals(View.VISIBLE, games.getChildAt(1).findViewById(R.id.iv_skill_status).getVisibility());
        assertEquals(View.GONE, games.getChildAt(0).findViewById(R.id.iv_skill_status).getVisibility());
    }

    /** Step 2: service vow and signature typed, a two-second voice intro recorded, then next (the voice is uploaded). */
    private SkillChangeAvatarActivity fillStep2(SkillDataFillingActivity step2) {
        ((EditText) step2.findViewById(R.id.ed_data_xy)).setText("带你上分");
        ((EditText) step2.findViewById(R.id.ed_data_qm)).setText("认真对待每一局。");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View record = ((ViewGroup) step2.findViewById(R.id.av_audio)).getChildAt(1);
        record.performClick();
        idleFor(2100);
        record.performClick();
        assertEquals(View.VISIBLE, step2.findViewById(R.id.pav_audio_play).getVisibility());
        click(step2, R.id.but_skill_next);
        return screen(SkillChangeAvatarActivity.class);
    }

    /** The skill application's first screen, opened from My by a user whose real name is verified. */
    private SkillCertificationActivity step1(String phone) {
        loginAs(phone);
        post(phone, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010119900101123X\"}");
        UserUtils.clear();
        MainActivity main = myTab(phone);
        click(main, R.id.tv_my_Apply_for_company);
        SkillCertificationActivity step1 = next(SkillCertificationActivity.class);
        RecyclerView games = step1.findViewById(R.id.rv_games);
        waitFor(() -> games.getAdapter() != null && games.getChildCount() == 5);
        return step1;
    }

    /** Step 1 filled for the second game (王者荣耀): screenshot, level, two areas, hero, position. */
    private SkillDataFillingActivity fillStep1(SkillCertificationActivity step1) throws Exception {
        RecyclerView games = step1.findViewById(R.id.rv_games);
        assertEquals("王者荣耀", text(games.getChildAt(1), R.id.tv_game_name));
        games.getChildAt(1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gallery(step1, R.id.rl_skill_select, "shot.png");
        assertEquals(View.VISIBLE, step1.findViewById(R.id.iv_image_skill).getVisibility());
        choose(step1, R.id.rl_skill_level, "王者");
        choose(step1, R.id.rl_game_clothes, "微信区", "QQ区");
        choose(step1, R.id.rl_skill_hero, "貂蝉");
        choose(step1, R.id.rl_skill_location, "中路");
        assertEquals("王者", text(step1, R.id.tv_skill_name_level));
        assertEquals("微信区,QQ区", text(step1, R.id.tv_skill_name_area));
        assertEquals("貂蝉", text(step1, R.id.tv_skill_name_hero));
        assertEquals("中路", text(step1, R.id.tv_skill_name_location));
        click(step1, R.id.bt_skill_bt_nex);
        return screen(SkillDataFillingActivity.class);
    }

    /** Waits for the app to open a screen (passing over system intents such as permission requests) and sets it up. */
    private <T extends Activity> T screen(Class<T> expected) {
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return next(expected);
    }

    /** Opens a picker from its row, taps the named options (as the server lists them) and confirms. */
    private void choose(Activity a, int row, String... names) {
        click(a, row);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.rv_area);
        settled(grid);
        for (String name : names) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (name.equals(text(grid.getChildAt(i), R.id.tv_tag))) grid.getChildAt(i).performClick();
                idleFor(20);
            }
        }
        d.findViewById(R.id.tv_dialog_sure).performClick();
        assertFalse(d.isShowing());
    }

    /** Waits until the list has items and its adapter has stayed the same for a moment (pickers load twice). */
    private void settled(RecyclerView list) {
        Object[] last = {null};
        long[] since = {0};
        waitFor(() -> {
            RecyclerView.Adapter<?> a = list.getAdapter();
            if (a != last[0]) {
                last[0] = a;
                since[0] = System.currentTimeMillis();
            }
            return a != null && a.getItemCount() > 0 && list.getChildCount() > 0
                    && System.currentTimeMillis() - since[0] > 300;
        });
    }

    /** Taps the view that opens the gallery and returns a picture from it. */
    private void gallery(Activity a, int id, String name) throws Exception {
        click(a, id);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(name, png()))));
    }

    private File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private void post(String phone, String path, String json) {
        Request req = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/v1/" + path)
                .header("token", server.account(phone).token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            String body = res.body().string();
            assertTrue(body, body.contains("\"success\""));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private String allText(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private void collect(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private MainActivity myTab(String phone) {
        MainActivity main = mainAs(phone);
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        waitFor(() -> main.findViewById(R.id.tv_my_id) != null
                && text(main, R.id.tv_my_id).contains(String.valueOf(server.account(phone).uid)));
        return main;
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
