package com.calsalia.zaoban;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calsalia.zaoban.activity.MainActivity;
import com.calsalia.zaoban.activity.index.PlayWithGodActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;

/** B5–B13: finding companions from the Home tab. */
public class DiscoveryTest extends AppTestCase {

    // ---------------------------------------------------------------- jobs

    @Test
    public void b5MasterListSortsAndFilters() {
        companion("13900000001", "阿甲", 1, 1, "1", 1, 30, 5, 0);
        companion("13900000002", "阿乙", 1, 3, "2", 2, 20, 9, 2);
        companion("13900000003", "阿丙", 2, 2, "1", 2, 10, 1, 1);
        MainActivity main = mainAs("13800000010");
        main.findViewById(R.id.iv_image_dashen).performClick();
        PlayWithGodActivity god = next(PlayWithGodActivity.class);
        RecyclerView list = god.findViewById(R.id.id_dashen_recyclerview);
        waitFor(() -> names(list, R.id.index_name).size() == 3);

        click(god, R.id.tv_play_price_filter);     // high to low
        waitFor(() -> names(list, R.id.index_name).equals(Arrays.asList("阿甲", "阿乙", "阿丙")));
        click(god, R.id.tv_play_price_filter);     // low to high
        waitFor(() -> names(list, R.id.index_name).equals(Arrays.asList("阿丙", "阿乙", "阿甲")));
    }

    // ---------------------------------------------------------------- helpers

    /** The texts of the view with this id in each shown row of a list. */
    private static List<String> names(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * Another user, made through the server's endpoints: login by SMS, real-name check, a voice
     * intro upload and a skill application (which the stand-in's audit passes); then a price, and
     * in its state an order count and good/bad reviews.
     */
    private long companion(String phone, String nick, int gid, int level, String area, int gender,
                           int price, int orders, int comments) {
        post("sendSms", null, "phone", phone, "pre", "+86");
        JsonObject login = post("login", null, "phone", phone, "pre", "+86", "code", server.lastSmsCode(phone));
        String token = login.getAsJsonObject("data").get("token").getAsString();
        post("user/authentication", token, "truename", "张三", "idcard", "11010119900101123X");
        String audio = upload("uploadAudio", token, "audio", "intro.mp3", wav());
        JsonObject skill = post("game/applyService", token, "gid", gid, "img", "static/game_1_sample.png", "level", level,
                "area", area, "hero", "1", "location", "1", "vow", "来一起玩", "introduce", "稳定上分", "audio", audio);
        long skid = skill.getAsJsonObject("data").get("skid").getAsLong();
        Db.Account a = server.account(phone);
        synchronized (server.db()) {
            a.nickname = nick;
            a.avatar = "static/game_1.png";
            a.gender = gender;
            Db.Skill k = server.db().skills.get(skid);
            k.price = price;
            k.serverNum = orders;
            for (int i = 0; i < comments; i++) {
                Db.Comment c = new Db.Comment();
                c.id = 900 + server.db().comments.size();
                c.skid = skid;
                c.sid = a.uid;
                c.gid = gid;
                c.uid = a.uid;
                c.score = 1;
                c.content = "好评" + i;
                c.createTime = "2026-01-01 10:00:00";
                c.tags.add("技术好");
                server.db().comments.add(c);
            }
        }
        return skid;
    }

    private JsonObject post(String path, String token, Object... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return send(path, token, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String upload(String path, String token, String part, String name, byte[] bytes) {
        String b = "----b" + System.nanoTime();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("--" + b + "\r\nContent-Disposition: form-data; name=\"" + part + "\"; filename=\"" + name
                + "\"\r\nContent-Type: audio/wav\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        out.write(head, 0, head.length);
        out.write(bytes, 0, bytes.length);
        byte[] tail = ("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8);
        out.write(tail, 0, tail.length);
        return send(path, token, "multipart/form-data; boundary=" + b, out.toByteArray()).get("data").getAsString();
    }

    private JsonObject send(String path, String token, String type, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/v1/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
                JsonObject o = new Gson().fromJson(bos.toString("UTF-8"), JsonObject.class);
                assertEquals(path + ": " + o, 200, o.get("code").getAsInt());
                return o;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A short WAV file (one second of a tone), as a recorded voice intro. */
    private static byte[] wav() {
        int rate = 8000, n = rate;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        out.write(h.array(), 0, 44);
        for (int i = 0; i < n; i++) {
            short s = (short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 8000);
            out.write(s & 0xff);
            out.write((s >> 8) & 0xff);
        }
        return out.toByteArray();
    }
}
