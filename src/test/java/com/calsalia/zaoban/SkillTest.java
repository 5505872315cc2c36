/*
 * Covers real-name verification, the three-step skill application, the skills list, editing a
 * listing and order hours. `step1`, `fillStep1` and `fillStep2` chain the application screens, and
 * each returns the next screen for the following step. `skill()` seeds listings straight through
 * the `api` endpoints for the list, edit and home tests. Picker, gallery and screen-change helpers
 * cover asynchronous loading and system intents. Results are checked against server `Db.Skill` and
 * `Db.Account` fields and against stored file bytes.
 */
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
import android.view.MotionEvent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.dialog.DialogShowContext;
import com.calsalia.zaoban.activity.my.ApplyForCompanyActivity;
import com.calsalia.zaoban.activity.my.CertificationSuccessfulActivity;
import com.calsalia.zaoban.activity.my.certification.AccompanySkillCertificationActivity;
import com.calsalia.zaoban.activity.my.certification.AccompanyingSkillsActivity;
import com.calsalia.zaoban.activity.my.certification.SkillCertificationActivity;
import com.calsalia.zaoban.activity.my.certification.SkillSetTimeActivity;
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
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name and skill certification, my skills, editing a skill, order hours. */
public class SkillTest extends AppTestCase {

    @Test
    public void realNameVerification() {
        MainActivity main = myTab("13800001301");
        click(main, R.id.tv_my_Apply_for_company);
        ApplyForCompanyActivity apply = next(ApplyForCompanyActivity.class);
        // The checks run in order: name, then id number, then its format. Each failure is a toast.
        click(apply, R.id.apply_bt_xb);
        waitFor(() -> "请输入真实姓名".equals(toast()));
        ((EditText) apply.findViewById(R.id.ed_apply_name)).setText("张三");
        click(apply, R.id.apply_bt_xb);
        waitFor(() -> "请输入身份证号".equals(toast()));
        ((EditText) apply.findViewById(R.id.ed_apply_namber)).setText("1101011990010112");
        // A 16-character number must be refused on format, and `auth` must stay 0.
        click(apply, R.id.apply_bt_xb);
        waitFor(() -> "身份证号格式不正确".equals(toast()));
        assertEquals(0, server.account("13800001301").auth);
        ((EditText) apply.findViewById(R.id.ed_apply_namber)).setText("11010119900101123X");
        click(apply, R.id.apply_bt_xb);
        // A valid id number passes, and the success screen echoes both fields.
        waitFor(() -> "实名认证成功".equals(toast()));
        CertificationSuccessfulActivity ok = next(CertificationSuccessfulActivity.class);
        assertEquals("张三", text(ok, R.id.tv_certification_name));
        assertEquals("11010119900101123X", text(ok, R.id.tv_certification_numbr));
        assertEquals(1, server.account("13800001301").auth);
        // The success screen's button leads on to skill certification.
        click(ok, R.id.but_cf_skill);
        next(SkillCertificationActivity.class);
    }

    @Test
    public void skillApplicationStep1() throws Exception {
        SkillCertificationActivity step1 = step1("13800001302");
        click(step1, R.id.bt_skill_bt_nex);
        // Next with nothing filled in must ask for a screenshot first.
        assertEquals("请上传截图", toast());
        SkillDataFillingActivity step2 = fillStep1(step1);
        // Step 2 receives the application so far as a serializable extra. Gson turns it into JSON
        // so its fields can be read.
        JsonObject req = new Gson().toJsonTree(step2.getIntent().getSerializableExtra("KEY_SERIALIZABLE")).getAsJsonObject();
        // gid 2 is the second game tapped in `fillStep1`. The picked options arrive as ids: level
        // 3, areas "1,2", hero "2", position "3".
        assertEquals(2, req.get("gid").getAsInt());
        assertEquals(3, req.get("level").getAsInt());
        assertEquals("1,2", req.get("area").getAsString());
        assertEquals("2", req.get("hero").getAsString());
        assertEquals("3", req.get("location").getAsString());
        // The screenshot is uploaded before step 2 opens. The stored file must hold the exact
        // bytes of `png()`.
        assertArrayEquals(png(), server.file(req.get("img").getAsString()));
    }

    @Test
    public void skillApplicationStep2() throws Exception {
        SkillDataFillingActivity step2 = fillStep1(step1("13800001303"));
        click(step2, R.id.tv_sample_signture);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogShowContext);
        String sample = text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_dialog_context);
        // The sample signature must be one of three texts. The sample itself is the failure
        // message.
        assertTrue(sample, Arrays.asList("认真对待每一局。", "快乐游戏，快乐生活。", "相遇即是缘分。").contains(sample));
        ShadowDialog.getLatestDialog().dismiss();
        click(step2, R.id.but_skill_next);
        // Next without the typed text must be refused with a toast.
        assertEquals("请输入您的服务宣言！", toast());
        SkillChangeAvatarActivity step3 = fillStep2(step2);
        JsonObject req = new Gson().toJsonTree(step3.getIntent().getSerializableExtra("KEY_SERIALIZABLE")).getAsJsonObject();
        assertEquals("带你上分", req.get("introduce").getAsString());
        assertEquals("认真对待每一局。", req.get("vow").getAsString());
        // The recorded voice must have been uploaded as a non-empty file.
        byte[] voice = server.file(req.get("audio").getAsString());
        assertTrue(voice.length > 0);
        // The game id is carried over from step 1.
        assertEquals(2, req.get("gid").getAsInt());
    }

    @Test
    public void skillApplicationStep3AndSubmit() throws Exception {
        SkillChangeAvatarActivity step3 = fillStep2(fillStep1(step1("13800001304")));
        click(step3, R.id.set_bt_next);
        // Submitting without an avatar must be refused.
        assertEquals("请上传头像", toast());
        gallery(step3, R.id.id_change_avatar, "avatar.png");
        click(step3, R.id.set_bt_next);
        // `screen()` skips system intents before the audit screen. Step 3 must close itself.
        screen(SkillPlatformAuditActivity.class);
        assertTrue(step3.isFinishing());
        // The first skill the server holds must be this user's new application.
        Db.Skill k = server.db().skills.values().iterator().next();
        assertEquals(server.account("13800001304").uid, k.uid);
        assertEquals(2, k.gid);
        assertEquals("1,2", k.area);
        assertEquals("认真对待每一局。", k.vow);
        assertArrayEquals(png(), server.file(k.avatar));
        assertEquals(2, k.status); // the stand-in's audit passes a complete application at once
    }

    @Test
    public void underReviewScreen() throws Exception {
        SkillChangeAvatarActivity step3 = fillStep2(fillStep1(step1("13800001305")));
        gallery(step3, R.id.id_change_avatar, "avatar.png");
        click(step3, R.id.set_bt_next);
        SkillPlatformAuditActivity audit = screen(SkillPlatformAuditActivity.class);
        // `allText` gathers every `TextView`, so the message is found wherever the layout places
        // it.
        assertTrue(allText(audit).contains("资料已提交，等待平台审核"));
        click(audit, R.id.but_platform_jixu);
        assertTrue(audit.isFinishing());
        SkillCertificationActivity again = next(SkillCertificationActivity.class);
        RecyclerView games = again.findViewById(R.id.rv_games);
        // Back at step 1, only the second game, the one just applied for, shows a status badge.
        waitFor(() -> games.getChildCount() == 5);
        assertEquals(View.VISIBLE, games.getChildAt(1).findViewById(R.id.iv_skill_status).getVisibility());
        assertEquals(View.GONE, games.getChildAt(0).findViewById(R.id.iv_skill_status).getVisibility());
    }

    @Test
    public void mySkillsScreen() {
        String phone = "13800001306";
        // One complete and one voiceless application. The second is left unpassed by the audit.
        long listed = skill(phone, 2, true);
        long refused = skill(phone, 1, false);
        AccompanyingSkillsActivity mine = mySkills(phone);
        RecyclerView list = mine.findViewById(R.id.id_rv_accompanying_skills);
        // The game-2 listing comes first, with price, unit and rank.
        assertEquals("王者荣耀", text(list.getChildAt(0), R.id.tv_skill_name));
        assertEquals("5币/局", text(list.getChildAt(0), R.id.tv_skill_pic));
        assertEquals("王者", text(list.getChildAt(0), R.id.tv_skill_duanwei));
        assertEquals("英雄联盟", text(list.getChildAt(1), R.id.tv_skill_name));
        list.getChildAt(1).performClick();
        // Tapping a row opens editing with that skill's id in `KEY_INT`.
        assertEquals(refused, next(AccompanySkillCertificationActivity.class).getIntent().getIntExtra("KEY_INT", 0));
        list.getChildAt(0).performClick();
        assertEquals(listed, next(AccompanySkillCertificationActivity.class).getIntent().getIntExtra("KEY_INT", 0));
        // The add button and the hours row open the application and time screens.
        click(mine, R.id.bt_skil_add);
        next(SkillCertificationActivity.class);
        click(mine, R.id.ll_set_time);
        next(SkillSetTimeActivity.class);
    }

    @Test
    public void editSkillListing() throws Exception {
        String phone = "13800001307";
        long skid = skill(phone, 2, true);
        AccompanyingSkillsActivity mine = mySkills(phone);
        mine.<RecyclerView>findViewById(R.id.id_rv_accompanying_skills).getChildAt(0).performClick();
        AccompanySkillCertificationActivity edit = next(AccompanySkillCertificationActivity.class);
        // The edit screen loads the listing first. Price, unit, signature and position names are
        // checked after it arrives.
        waitFor(() -> "王者荣耀".equals(text(edit, R.id.tv_skill_detail_name)));
        assertEquals("5", text(edit, R.id.tv_skill_detail_price));
        assertEquals("币/局", text(edit, R.id.tv_skill_detail_unit));
        assertEquals("认真", text(edit, R.id.ed_skill_detail_sginture));
        assertEquals("对抗路,打野", text(edit, R.id.tv_skill_detail_location));

        // the price tiers explained, then a price picked within the server's range for this user (5-10)
        click(edit, R.id.iv_price_explain);
        // The price explanation dialog lists tiers. Row 0 gives this user's 5–10 range with a
        // default of 5.
        Dialog explain = ShadowDialog.getLatestDialog();
        RecyclerView tiers = explain.findViewById(R.id.rlv_show_price);
        idleFor(100);
        assertEquals("王者荣耀", text(explain.findViewById(android.R.id.content), R.id.tv_dialog_title));
        assertEquals("5-10币/局\n（默认5币）", text(tiers.getChildAt(0), R.id.tv_item_price_explain));
        explain.findViewById(R.id.iv_dialog_close).performClick();
        // the range arrives with the game's info, after the listing itself
        waitFor(() -> {
            edit.findViewById(R.id.tv_skill_detail_price).performClick();
            return ShadowDialog.getLatestDialog() != explain;
        });
        Dialog prices = ShadowDialog.getLatestDialog();
        View wheel = prices.findViewById(R.id.picker_view);
        idleFor(100);
        // The wheel shows five rows, so a drag of 3/5 of its height moves three rows up, from 5 to
        // 8. For a 500 px wheel that is -300 px.
        drag(wheel, -3 * wheel.getHeight() / 5f);
        // Closing the picker keeps the value it is on.
        prices.findViewById(R.id.img_guanbi).performClick();
        assertEquals("8", text(edit, R.id.tv_skill_detail_price));

        // a new voice (uploaded at once) and a new picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Removes the current voice so the recorder's button, child 1 of the audio view, can
        // record a new one.
        edit.findViewById(R.id.pav_audio_play).findViewById(R.id.iv_play_audio_delete).performClick();
        View record = ((ViewGroup) edit.findViewById(R.id.av_audio)).getChildAt(1);
        record.performClick();
        // Records for about three seconds between the two taps. The second tap starts an upload
        // behind a dialog that must close.
        idleFor(3100);
        record.performClick();
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> !uploading.isShowing());
        // Picks a new picture and edits the intro, then saves. The screen must finish.
        gallery(edit, R.id.iv_skill_detail_level, "new.png");
        ((EditText) edit.findViewById(R.id.ed_skill_detail_server)).setText("稳定上分");
        click(edit, R.id.bt_skill_detail);
        waitFor(edit::isFinishing);
        Db.Skill k = server.db().skills.get(skid);
        // The server must hold the new price, intro and picture bytes.
        assertEquals(8, k.price, 0);
        assertEquals("稳定上分", k.introduce);
        assertArrayEquals(png(), server.file(k.img));
        // Exactly one recording exists locally, and its bytes must equal the uploaded audio.
        File[] voices = edit.getExternalFilesDir("audio").listFiles();
        assertEquals(1, voices.length);
        assertArrayEquals(Files.readAllBytes(voices[0].toPath()), server.file(k.audio));
    }

    @Test
    public void setOrderTakingDaysAndHours() {
        String phone = "13800001308";
        skill(phone, 2, true);
        click(mySkills(phone), R.id.ll_set_time);
        SkillSetTimeActivity times = next(SkillSetTimeActivity.class);
        click(times, R.id.tv_title_right_save);
        // Save without a day range must be refused.
        assertEquals("请设置接单周期", toast());

        click(times, R.id.tv_skill_time_cycle);
        Dialog week = ShadowDialog.getLatestDialog();
        idleFor(100);
        // The week wheels start on Monday. Four rows move the second wheel to Friday, giving
        // 周一至周五, which the server stores as `weekStart` 1 and `weekEnd` 5.
        rows(week.findViewById(R.id.dpv_week_two), 4);
        week.findViewById(R.id.tv_select_sure).performClick();
        assertEquals("周一至周五", text(times, R.id.tv_skill_time_cycle));
        click(times, R.id.tv_title_right_save);
        // With days set but no hours, save must ask for hours.
        assertEquals("请设置接单时间", toast());

        click(times, R.id.tv_skill_time);
        // Confirming untouched wheels gives 00:00~00:00, so each wheel starts at zero and one row
        // is one unit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_sure).performClick();
        assertEquals("00:00~00:00", text(times, R.id.tv_skill_time));
        click(times, R.id.tv_skill_time);
        Dialog time = ShadowDialog.getLatestDialog();
        idleFor(100);
        // With one row per unit, 9 and 30 rows give 09:30, and 22 and 30 give 22:30.
        rows(time.findViewById(R.id.dpv_hour_one), 9);
        rows(time.findViewById(R.id.dpv_minute_one), 30);
        rows(time.findViewById(R.id.dpv_hour_two), 22);
        rows(time.findViewById(R.id.dpv_minute_two), 30);
        time.findViewById(R.id.tv_select_sure).performClick();
        assertEquals("09:30~22:30", text(times, R.id.tv_skill_time));
        click(times, R.id.tv_title_right_save);
        waitFor(times::isFinishing);
        assertEquals("设置成功", toast());
        Db.Account me = server.account(phone);
        assertEquals(1, me.weekStart);
        assertEquals(5, me.weekEnd);
        assertEquals("09:30", me.dayStart);
        assertEquals("22:30", me.dayEnd);
    }

    @Test
    public void onlyAPassedSkillShowsInTheMasterLists() {
        skill("13800001310", 2, true);
        // Without a voice file the audit leaves status 3.
        skill("13800001311", 2, false); // no voice intro: the audit does not pass it
        assertEquals(3, server.db().skills.values().stream().filter(k -> k.uid == server.account("13800001311").uid)
                .findFirst().get().status);
        MainActivity main = mainAs("13800001312");
        RecyclerView list = main.findViewById(R.id.id_recyclerview);
        // The home master list must hold exactly one item, the passed skill, with its owner's
        // nickname and price.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(server.account("13800001310").nickname, text(list.getChildAt(0), R.id.index_name));
        assertEquals("5币/局", text(list.getChildAt(0), R.id.index_price));
    }

    /** Turns a five-row wheel on by n rows. */
    private void rows(View wheel, int n) {
        // Five rows fill the wheel's height. For a 500 px wheel and n = 4, dy is -400, four rows
        // of 100 px upward.
        drag(wheel, -n * wheel.getHeight() / 5f);
    }

    /** Drags a view vertically by dy, as a finger does. */
    private void drag(View v, float dy) {
        // All events share one down time, so the view reads them as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each adding a tenth of dy. For dy = -300 the finger moves 30 px
        // per step.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The lift comes at full dy, 120 ms after the down event.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** My skills, opened from the My tab, once the server's list shows. */
    private AccompanyingSkillsActivity mySkills(String phone) {
        click(myTab(phone), R.id.tv_accompanying);
        AccompanyingSkillsActivity mine = next(AccompanyingSkillsActivity.class);
        RecyclerView list = mine.findViewById(R.id.id_rv_accompanying_skills);
        // At least one row must show before the screen is returned.
        waitFor(() -> list.getChildCount() > 0);
        return mine;
    }

    /** A skill applied for through the server's endpoints (real name first); complete ones pass the audit. */
    private long skill(String phone, int gid, boolean complete) {
        // Logs in only if the account does not exist yet, and verifies the real name only if
        // `auth` is not already 1. The helper can therefore be called twice for one phone.
        if (server.account(phone) == null) loginAs(phone);
        if (server.account(phone).auth != 1) {
            api(server.account(phone).token, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010119900101123X\"}");
        }
        // An empty audio name makes the application incomplete, so the audit does not pass it.
        // "a.mp3" makes it complete.
        api(server.account(phone).token, "game/applyService", "{\"gid\":" + gid + ",\"img\":\"s.png\",\"level\":3,\"area\":\"1\","
                + "\"hero\":\"1\",\"location\":\"1,2\",\"vow\":\"认真\",\"introduce\":\"上分\",\"audio\":\""
                + (complete ? "a.mp3" : "") + "\"}");
        // The app-side user is cleared after the server changes and before the caller opens the
        // app.
        UserUtils.clear();
        return lastSkill(phone);
    }

    private long lastSkill(String phone) {
        long skid = 0;
        // Returns the last skid this user owns, in the map's iteration order, or 0 if there is
        // none. Right after `skill()` that is the skill just created.
        for (Db.Skill k : server.db().skills.values()) if (k.uid == server.account(phone).uid) skid = k.skid;
        return skid;
    }

    /** Step 2: service vow and signature typed, a two-second voice intro recorded, then next (the voice is uploaded). */
    private SkillChangeAvatarActivity fillStep2(SkillDataFillingActivity step2) {
        ((EditText) step2.findViewById(R.id.ed_data_xy)).setText("带你上分");
        ((EditText) step2.findViewById(R.id.ed_data_qm)).setText("认真对待每一局。");
        // Recording needs the microphone and storage permissions granted in advance.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View record = ((ViewGroup) step2.findViewById(R.id.av_audio)).getChildAt(1);
        record.performClick();
        // Records for about two seconds between the two taps on the recorder's child 1. The play
        // view must then appear.
        idleFor(2100);
        record.performClick();
        assertEquals(View.VISIBLE, step2.findViewById(R.id.pav_audio_play).getVisibility());
        click(step2, R.id.but_skill_next);
        // Next uploads the voice. `screen()` waits through any system intent until step 3 opens.
        return screen(SkillChangeAvatarActivity.class);
    }

    /** The skill application's first screen, opened from My by a user whose real name is verified. */
    private SkillCertificationActivity step1(String phone) {
        loginAs(phone);
        // Real-name verification is done through the API, so the app opens straight into skill
        // certification.
        api(server.account(phone).token, "user/authentication", "{\"truename\":\"张三\",\"idcard\":\"11010119900101123X\"}");
        UserUtils.clear();
        MainActivity main = myTab(phone);
        click(main, R.id.tv_my_Apply_for_company);
        SkillCertificationActivity step1 = next(SkillCertificationActivity.class);
        RecyclerView games = step1.findViewById(R.id.rv_games);
        // The game list must show all five games before step 1 is used.
        waitFor(() -> games.getAdapter() != null && games.getChildCount() == 5);
        return step1;
    }

    /** Step 1 filled for the second game (王者荣耀): screenshot, level, two areas, hero, position. */
    private SkillDataFillingActivity fillStep1(SkillCertificationActivity step1) throws Exception {
        RecyclerView games = step1.findViewById(R.id.rv_games);
        assertEquals("王者荣耀", text(games.getChildAt(1), R.id.tv_game_name));
        // The second game is the one every step-1 check assumes.
        games.getChildAt(1).performClick();
        // The gallery needs read permission before `gallery()` taps the row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        gallery(step1, R.id.rl_skill_select, "shot.png");
        // A picked screenshot shows up as a visible preview.
        assertEquals(View.VISIBLE, step1.findViewById(R.id.iv_image_skill).getVisibility());
        choose(step1, R.id.rl_skill_level, "王者");
        // Two areas are picked, and the row shows them joined by a comma.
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
            // An intent with no component is a system request, such as a permission prompt, and is
            // dropped. The wait ends on the first intent that names a screen.
            if (i != null && i.getComponent() == null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null;
        });
        return next(expected);
    }

    /** Opens a picker from its row, taps the named options (as the server lists them) and confirms. */
    private void choose(Activity a, int row, String... names) {
        click(a, row);
        // The picker is the most recent dialog, and its options sit in the `rv_area` grid.
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.rv_area);
        // Options are tapped only after the grid has settled, because a reload would replace the
        // tapped rows.
        settled(grid);
        for (String name : names) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                // Each name taps every row with matching text. The 20 ms idle after each row lets
                // selection updates apply.
                if (name.equals(text(grid.getChildAt(i), R.id.tv_tag))) grid.getChildAt(i).performClick();
                idleFor(20);
            }
        }
        d.findViewById(R.id.tv_dialog_sure).performClick();
        // The sure button must close the dialog. The row's text is checked by the caller.
        assertFalse(d.isShowing());
    }

    /** Waits until the list has items and its adapter has stayed the same for a moment (pickers load twice). */
    private void settled(RecyclerView list) {
        // One-element arrays hold the last adapter seen and when it changed, so the lambda can
        // update them.
        Object[] last = {null};
        long[] since = {0};
        waitFor(() -> {
            RecyclerView.Adapter<?> a = list.getAdapter();
            // A new adapter object restarts the clock. A second load therefore delays readiness by
            // another 300 ms.
            if (a != last[0]) {
                last[0] = a;
                since[0] = System.currentTimeMillis();
            }
            // Ready once there are items, laid-out children, and more than 300 ms without an
            // adapter change.
            return a != null && a.getItemCount() > 0 && list.getChildCount() > 0
                    && System.currentTimeMillis() - since[0] > 300;
        });
    }

    /** Taps the view that opens the gallery and returns a picture from it. */
    private void gallery(Activity a, int id, String name) throws Exception {
        click(a, id);
        // The tap must start an `ACTION_PICK` for result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Also takes the next intent off the application's queue, which `screen()` and `pin()`
        // read, so that queue cannot yield the pick request later.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answers with a file holding `png()`'s bytes, so stored uploads can be compared byte for
        // byte.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(name, png()))));
    }

    private byte[] png() {
        // A fixed 40×30 solid-green picture encoded as PNG. Tests compare server files against
        // these bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private String allText(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private void collect(View v, StringBuilder out) {
        // Appends each `TextView`'s text followed by a newline, then descends into child views.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private MainActivity myTab(String phone) {
        // Opens the My tab and waits until its id text contains this account's uid, the sign that
        // the server data has loaded.
        MainActivity main = mainAs(phone);
        TabBar bar = main.findViewById(R.id.tab_bar);
        ((TabButton) bar.getChildAt(2)).getButton().performClick();
        waitFor(() -> main.findViewById(R.id.tv_my_id) != null
                && text(main, R.id.tv_my_id).contains(String.valueOf(server.account(phone).uid)));
        return main;
    }

    private String text(Activity a, int id) {
        // Looks the id up from the activity itself and casts to `TextView`. A missing id throws
        // rather than asserting.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
