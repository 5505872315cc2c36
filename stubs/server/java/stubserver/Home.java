/*
 * Stand-in backend (stubs/server), app and reference endpoints: appInfo, index, masterList (home),
 * Article/list, Article/detail, privacyPolicy, getWords, getArea, getNickname, getSample,
 * nationalCode, uploadImg, uploadAudio. Uploads are kept and served back under img_path.
 */
package stubserver;

import static stubserver.Db.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Home {

    static void register(StubServer s) {
        Db db = s.db;

        s.route("appInfo", r -> {
            JsonObject app = db.app();
            String imgPath = "http://" + r.host + "/" + Db.FILE_PREFIX;
            return m("img_path", imgPath, "android_code", db.androidCode, "version", app.get("version").getAsString(),
                    "android_down", imgPath + "app/" + app.get("android_down_name").getAsString(),
                    "version_desc", db.versionDesc, "domain", app.get("domain").getAsString(),
                    "email", app.get("email").getAsString(), "kefu", app.get("kefu").getAsString(),
                    "copyright", app.get("copyright").getAsString());
        });

        s.route("index", r -> m("banner", db.data.get("banners"), "notice", m("title", db.data.get("notice").getAsString())));

        s.route("masterList", r -> {
            // one row per user with a listed skill (their newest listing); online users first
            Map<Long, Db.Skill> perUser = new LinkedHashMap<>();
            for (Db.Skill k : Db.reversed(new ArrayList<>(db.skills.values()))) {
                if (k.status != 2 || (r.me != null && db.blockedBetween(r.me.uid, k.uid))) continue;
                perUser.putIfAbsent(k.uid, k);
            }
            List<Db.Skill> listed = new ArrayList<>(perUser.values());
            listed.sort(Comparator.comparing((Db.Skill k) -> !db.online(db.accounts.get(k.uid))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Skill k : Db.page(listed, r.i("page"), r.i("num"))) rows.add(db.masterBean(k));
            return m("data", rows);
        });

        s.route("Article/list", r -> {
            List<Map<String, Object>> agreement = new ArrayList<>();
            Map<String, List<Map<String, Object>>> cats = new LinkedHashMap<>();
            for (JsonElement e : db.data.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                Map<String, Object> row = m("aid", a.get("aid").getAsInt(), "title", a.get("title").getAsString(), "type", a.get("type").getAsInt());
                String cat = a.get("cat").getAsString();
                if (cat.isEmpty()) agreement.add(row);
                else cats.computeIfAbsent(cat, k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> rules = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : cats.entrySet()) rules.add(m("name", e.getKey(), "list", e.getValue()));
            return m("agreement", agreement, "rules", rules);
        });

        s.route("Article/detail", r -> {
            int aid = r.has("aid") ? r.i("aid") : r.has("rid") ? r.i("rid") : r.i("id");
            int type = r.i("type");
            for (JsonElement e : db.data.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if ((aid > 0 && a.get("aid").getAsInt() == aid) || (aid <= 0 && type > 0 && a.get("type").getAsInt() == type)) {
                    return m("aid", a.get("aid").getAsInt(), "rid", a.get("aid").getAsInt(), "type", a.get("type").getAsInt(),
                            "title", a.get("title").getAsString(), "content", a.get("content").getAsString());
                }
            }
            throw new StubServer.Fail("文章不存在");
        });

        s.route("privacyPolicy", r -> {
            for (JsonElement e : db.data.getAsJsonArray("articles")) {
                if (e.getAsJsonObject().get("type").getAsInt() == 2) return e.getAsJsonObject().get("content").getAsString();
            }
            throw new StubServer.Fail("文章不存在");
        });

        s.route("getWords", r -> {
            if (!r.has("type")) throw new StubServer.Fail("缺少类型");
            return db.words(r.s("type"));
        });

        s.route("getArea", r -> db.data.get("provinces"));

        s.route("getNickname", r -> {
            JsonObject parts = db.data.getAsJsonObject("nickname_parts");
            JsonArray first = parts.getAsJsonArray("first"), second = parts.getAsJsonArray("second");
            for (int tries = 0; ; tries++) {
                String name = first.get(db.random.nextInt(first.size())).getAsString()
                        + second.get(db.random.nextInt(second.size())).getAsString()
                        + (tries < 10 ? "" : String.valueOf(db.random.nextInt(1000)));
                boolean taken = false;
                for (Db.Account a : db.accounts.values()) if (name.equals(a.nickname)) taken = true;
                if (!taken) return name;
            }
        });

        s.route("getSample", r -> {
            JsonElement list = db.data.getAsJsonObject("samples").get(r.s("type"));
            if (list == null || list.getAsJsonArray().size() == 0) throw new StubServer.Fail("暂无示例");
            JsonArray a = list.getAsJsonArray();
            return a.get(db.random.nextInt(a.size())).getAsString();
        });

        s.route("nationalCode", r -> {
            TreeMap<String, List<Map<String, Object>>> groups = new TreeMap<>();
            for (JsonElement e : db.data.getAsJsonArray("national_codes")) {
                JsonObject c = e.getAsJsonObject();
                String letter = c.get("letters").getAsString();
                groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(m("name", c.get("name").getAsString(),
                        "code", c.get("code").getAsString(), "group", letter, "letters", letter));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) out.add(m("group", e.getKey(), "item", e.getValue()));
            return out;
        });

        s.route("uploadImg", r -> upload(db, r, "img"));
        s.route("uploadAudio", r -> upload(db, r, "audio"));
    }

    private static Object upload(Db db, StubServer.Req r, String part) throws StubServer.Fail {
        StubServer.Part p = r.parts.get(part);
        if (p == null && r.parts.size() == 1) p = r.parts.values().iterator().next();
        if (p == null || p.bytes.length == 0) throw new StubServer.Fail("请选择要上传的文件");
        return new StubServer.Ok("上传成功", db.storeUpload(part, p));
    }
}
