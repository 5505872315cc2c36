/*
 * Stand-in backend (stubs/server), games and skills: game/gameList, gameInfo, applyService (the
 * stand-in's own audit, see StubServer), myService, serviceDetail, editService, setOrdertime;
 * Skill/masterHeader, skill/masterList, Skill/skillList, search (searchLog, searchInfo,
 * emptySearch), skill/homepage (records the visit), skill/skillDetail, skill/commentList,
 * Skill/chatInfo, skill/onlineFind, Skill/joinOnline.
 */
package stubserver;

import static stubserver.Db.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers route handlers on StubServer. Each handler is a lambda over the request r that usually
 * resolves the caller with r.user() first, reads and changes the shared in-memory Db state
 * (skills, accounts, the games JSON, visits, onlineFinds), and returns a map built with m, an Ok,
 * or throws a Fail carrying the message. A skill's status is set to 1 while it is being checked, 2
 * once it passes and 3 once it fails. Listings, the home page, chat info and onlineFind show only
 * status 2. applyService reuses an existing record only when that record has status 3. editService
 * checks a copied draft with incomplete and checks the price against db.tier before it writes any
 * field back, so a rejected edit leaves the skill unchanged. masters filters and sorts the listed
 * skills, then pages them with Db.page. An OnlineFind stored by onlineFind can later be answered
 * by joinOnline, at most once per user.
 */
class Skills {

    static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StubServer s) {
        Db db = s.db;

        s.route("game/gameList", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : db.data.getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                int gid = g.get("gid").getAsInt();
                Db.Skill mine = mySkill(db, me, gid);
                out.add(m("gid", gid, "name", g.get("name").getAsString(), "avatar", g.get("avatar").getAsString(),
                        "instance", g.get("instance").getAsString(), "unit", g.get("unit").getAsString(),
                        "status", mine == null ? 0 : mine.status));
            }
            return out;
        });

        s.route("game/gameInfo", r -> {
            Db.Account me = r.user();
            int gid = r.i("gid");
            JsonObject g = db.game(gid);
            if (g == null) throw new StubServer.Fail("游戏不存在");
            JsonObject t = db.tier(gid, me.income);
            int total = 0;
            for (Db.Skill k : db.skills.values()) if (k.gid == gid && k.status == 2) total++;
            return m("gid", gid, "name", g.get("name").getAsString(), "area", g.get("areas"), "hero", g.get("heroes"),
                    "level", g.get("levels"), "location", g.get("locations"),
                    "price", m("price_min", t.get("min").getAsInt(), "price_max", t.get("max").getAsInt(), "price_default", t.get("def").getAsInt()),
                    "total", total);
        });

        s.route("game/applyService", r -> {
            Db.Account me = r.user();
            if (me.auth != 1) throw new StubServer.Fail(StubServer.NOT_AUTH, "请先完成实名认证");
            int gid = r.i("gid");
            JsonObject g = db.game(gid);
            if (g == null) throw new StubServer.Fail("请选择游戏");
            Db.Skill k = mySkill(db, me, gid);
            if (k != null && k.status != 3) throw new StubServer.Fail(k.status == 1 ? "该技能正在审核中" : "该技能已通过认证");
            if (k == null) {
                k = new Db.Skill();
                k.skid = db.nextId();
                k.uid = me.uid;
                k.gid = gid;
                db.skills.put(k.skid, k);
            }
            k.master = r.i("master") == 1 && gid == 1 ? 1 : 0;
            k.img = r.s("img");
            k.level = r.i("level");
            k.area = r.s("area");
            k.hero = r.s("hero");
            k.location = r.s("location");
            k.vow = r.s("vow");
            k.introduce = r.s("introduce");
            k.audio = r.s("audio");
            k.avatar = r.s("avatar");
            k.createTime = Db.now();
            k.createMillis = System.currentTimeMillis();
            k.status = 1;
            // the stand-in's audit: a complete, valid application passes at once
            String missing = incomplete(db, k);
            String gname = g.get("name").getAsString();
            if (missing == null) {
                k.status = 2;
                k.price = db.tier(gid, me.income).get("def").getAsDouble();
                db.message(me.uid, 1, 2, 5, 0, gname, "您申请的技能【" + gname + "】已通过审核，快去接单吧。");
            } else {
                k.status = 3;
                db.message(me.uid, 1, 3, 5, 0, gname, "您申请的技能【" + gname + "】未通过审核：" + missing);
            }
            return new StubServer.Ok("提交成功", m("skid", k.skid, "status", k.status));
        });

        s.route("game/myService", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Skill k : db.skills.values()) {
                if (k.uid != me.uid) continue;
                JsonObject g = db.game(k);
                out.add(m("skid", k.skid, "gid", k.gid, "name", g.get("name").getAsString(), "avatar", g.get("avatar").getAsString(),
                        "level", db.nameOf(k.gid, "levels", k.level), "unit", g.get("unit").getAsString(), "price", k.price,
                        "status", k.status, "locations", db.named(k.gid, "locations", k.location)));
            }
            return out;
        });

        s.route("game/serviceDetail", r -> {
            Db.Skill k = ownSkill(db, r.user(), r.l("skid"));
            JsonObject g = db.game(k);
            return m("skid", k.skid, "gid", k.gid, "name", g.get("name").getAsString(), "unit", g.get("unit").getAsString(),
                    "img", k.img, "audio", k.audio, "introduce", k.introduce, "vow", k.vow, "avatar", k.avatar, "price", k.price,
                    "status", k.status, "level", m("id", k.level, "name", db.nameOf(k.gid, "levels", k.level)),
                    "areas", db.named(k.gid, "areas", k.area), "heros", db.named(k.gid, "heroes", k.hero),
                    "locations", db.named(k.gid, "locations", k.location));
        });

        s.route("game/editService", r -> {
            Db.Account me = r.user();
            Db.Skill k = ownSkill(db, me, r.l("skid"));
            Db.Skill edit = new Db.Skill();
            edit.gid = k.gid;
            edit.level = r.has("level") ? r.i("level") : k.level;
            edit.area = r.has("area") ? r.s("area") : k.area;
            edit.hero = r.has("hero") ? r.s("hero") : k.hero;
            edit.location = r.has("location") ? r.s("location") : k.location;
            edit.img = r.has("img") ? r.s("img") : k.img;
            edit.audio = r.has("audio") ? r.s("audio") : k.audio;
            edit.vow = r.has("vow") ? r.s("vow") : k.vow;
            edit.introduce = r.has("introduce") ? r.s("introduce") : k.introduce;
            edit.avatar = k.avatar;
            String missing = incomplete(db, edit);
            if (missing != null) throw new StubServer.Fail(missing);
            double price = r.has("price") ? r.d("price") : k.price;
            if (price != Math.rint(price)) throw new StubServer.Fail("价格需为整数");
            JsonObject t = db.tier(k.gid, me.income);
            if (price < t.get("min").getAsDouble() || price > t.get("max").getAsDouble()) {
                throw new StubServer.Fail("价格需在" + t.get("min").getAsInt() + "-" + t.get("max").getAsInt() + "币之间");
            }
            k.level = edit.level;
            k.area = edit.area;
            k.hero = edit.hero;
            k.location = edit.location;
            k.img = edit.img;
            k.audio = edit.audio;
            k.vow = edit.vow;
            k.introduce = edit.introduce;
            k.price = price;
            return new StubServer.Ok("保存成功", null);
        });

        s.route("game/setOrdertime", r -> {
            Db.Account me = r.user();
            int ws = r.i("week_start"), we = r.i("week_end");
            String ds = r.s("day_start"), de = r.s("day_end");
            if (ws < 1 || ws > 7 || we < 1 || we > 7) throw new StubServer.Fail("请选择接单日期");
            if (!ds.matches("\\d{1,2}:\\d{2}") || !de.matches("\\d{1,2}:\\d{2}")) throw new StubServer.Fail("请选择接单时间");
            me.weekStart = ws;
            me.weekEnd = we;
            me.dayStart = ds;
            me.dayEnd = de;
            return new StubServer.Ok("设置成功", null);
        });

        s.route("Skill/masterHeader", r -> m("banner", db.data.get("banners"), "master", db.data.get("master_categories")));

        s.route("skill/masterList", r -> m("data", masters(db, r)));
        s.route("Skill/skillList", r -> m("data", masters(db, r)));

        s.route("Skill/searchLog", r -> new ArrayList<>(r.user().searchLog));

        s.route("Skill/emptySearch", r -> {
            r.user().searchLog.clear();
            return new StubServer.Ok("已清空", null);
        });

        s.route("Skill/searchInfo", r -> {
            Db.Account me = r.user();
            String kw = r.s("keyword");
            if (kw.isEmpty()) throw new StubServer.Fail("请输入搜索内容");
            me.searchLog.remove(kw);
            me.searchLog.addFirst(kw);
            while (me.searchLog.size() > 10) me.searchLog.removeLast();
            List<Map<String, Object>> users = new ArrayList<>();
            for (Db.Account a : db.accounts.values()) {
                if (a.uid == me.uid || db.blockedBetween(me.uid, a.uid)) continue;
                if (a.nickname.contains(kw) || String.valueOf(a.uid).equals(kw)) {
                    boolean f = me.follows.containsKey(a.uid);
                    users.add(m("uid", a.uid, "nickname", a.nickname, "avatar", a.avatar, "fans", db.fans(a.uid),
                            "isfollow", f, "is_follow", f ? 1 : 0));
                }
            }
            List<Map<String, Object>> games = new ArrayList<>();
            for (JsonElement e : db.data.getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("name").getAsString().contains(kw)) {
                    games.add(m("gid", g.get("gid").getAsInt(), "name", g.get("name").getAsString(), "avatar", g.get("avatar").getAsString()));
                }
            }
            return m("data", users, "game", games);
        });

        s.route("skill/homepage", r -> {
            Db.Account me = r.user();
            long uid = r.l("uid");
            Db.Account a = uid <= 0 ? me : db.account(uid);
            if (a.uid != me.uid) {
                if (db.blockedBetween(me.uid, a.uid)) throw new StubServer.Fail("对方已不可见");
                Db.Visit v = new Db.Visit();
                v.visitor = me.uid;
                v.host = a.uid;
                v.millis = System.currentTimeMillis();
                db.visits.add(v);
            }
            int likes = 0;
            for (Db.Post p : db.posts.values()) if (p.uid == a.uid && !p.deleted) likes += p.likes.size();
            List<Map<String, Object>> skills = new ArrayList<>();
            for (Db.Skill k : db.skills.values()) {
                if (k.uid != a.uid || k.status != 2) continue;
                JsonObject g = db.game(k);
                skills.add(m("skid", k.skid, "gid", k.gid, "gname", g.get("name").getAsString(), "gavatar", g.get("avatar").getAsString(),
                        "unit", g.get("unit").getAsString(), "price", k.price, "rate", db.rate(k), "server_num", k.serverNum,
                        "level", k.level, "level_name", db.nameOf(k.gid, "levels", k.level), "inorder", String.valueOf(db.inorder(k)),
                        "locations", db.named(k.gid, "locations", k.location)));
            }
            return m("uid", a.uid, "nickname", a.nickname, "avatar", a.avatar, "title", a.title, "address", a.cityName,
                    "audio", a.audio, "age", a.age, "gender", a.gender, "online", db.online(a) ? 1 : 0, "real_name", a.auth,
                    "is_follow", me.follows.containsKey(a.uid) ? 1 : 0, "fans_num", db.fans(a.uid), "like_num", likes,
                    "img", a.img, "level", db.levelImg(a), "comment", db.commentSummary(a.uid, 0), "skill", skills);
        });

        s.route("skill/skillDetail", r -> {
            Db.Account me = r.user();
            Db.Skill k = db.skills.get(r.l("skid"));
            if (k == null || (k.status != 2 && k.uid != me.uid)) throw new StubServer.Fail("技能不存在");
            Db.Account a = db.accounts.get(k.uid);
            JsonObject g = db.game(k);
            return m("skid", k.skid, "uid", a.uid, "gid", k.gid, "name", g.get("name").getAsString(), "user_nickname", a.nickname,
                    "user_avatar", a.avatar, "introduce", k.introduce, "order_time", orderTime(a), "vow", k.vow, "audio", k.audio,
                    "master_bg", k.avatar.isEmpty() ? a.avatar : k.avatar, "rightbg", k.img,
                    "level", db.nameOf(k.gid, "levels", k.level), "unit", g.get("unit").getAsString(), "price", k.price,
                    "server_num", k.serverNum, "is_follow", me.follows.containsKey(a.uid) ? 1 : 0,
                    "online", db.online(a) ? 1 : 0, "comment", db.commentSummary(a.uid, k.skid),
                    "areas", db.named(k.gid, "areas", k.area), "heros", db.named(k.gid, "heroes", k.hero),
                    "locations", db.named(k.gid, "locations", k.location));
        });

        s.route("skill/commentList", r -> {
            r.user();
            long skid = r.l("skid"), uid = r.l("uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Comment c : Db.reversed(db.comments)) {
                if (skid > 0 ? c.skid != skid : c.sid != uid) continue;
                Db.Account author = db.accounts.get(c.uid);
                boolean hide = c.ishide == 1;
                rows.add(m("id", c.id, "uid", hide ? 0 : author.uid, "avatar", hide ? "" : author.avatar,
                        "nickname", hide ? "匿名用户" : author.nickname, "game", db.gameName(c.gid), "create_time", c.createTime,
                        "content", c.content, "score", c.score, "tags", c.tags, "level", hide ? null : db.levelImg(author)));
            }
            return m("data", Db.page(rows, r.i("page"), r.has("num") ? r.i("num") : 10));
        });

        s.route("Skill/chatInfo", r -> {
            Db.Account me = r.user();
            Db.Account a = db.account(r.l("uid"));
            List<Map<String, Object>> skills = new ArrayList<>();
            for (Db.Skill k : db.skills.values()) {
                if (k.uid != a.uid || k.status != 2) continue;
                JsonObject g = db.game(k);
                skills.add(m("skid", k.skid, "gname", g.get("name").getAsString(), "gavatar", g.get("avatar").getAsString(),
                        "price", k.price, "unit", g.get("unit").getAsString(), "server_num", k.serverNum,
                        "score", db.commentCount(k), "rate", db.rate(k), "inorder", db.inorder(k)));
            }
            JsonObject level = db.level(a);
            return m("uid", a.uid, "nickname", a.nickname, "avatar", a.avatar, "age", a.age, "gender", a.gender == 1,
                    "block", me.blocks.containsKey(a.uid), "online", db.online(a),
                    "levelBean", m("level", level == null ? 0 : level.get("level").getAsInt()), "skill", skills);
        });

        s.route("skill/onlineFind", r -> {
            Db.Account me = r.user();
            int gid = r.i("gid");
            if (db.game(gid) == null) throw new StubServer.Fail("请选择游戏");
            int gender = r.has("gender") ? r.i("gender") : 2, level = r.i("level"), area = r.i("area");
            int min = r.i("minprice"), max = r.i("maxprice");
            Db.OnlineFind f = new Db.OnlineFind();
            f.olid = "OL" + db.nextId();
            f.uid = me.uid;
            f.gid = gid;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Db.Skill k : db.skills.values()) {
                Db.Account a = db.accounts.get(k.uid);
                if (k.gid != gid || k.status != 2 || a.uid == me.uid || !db.online(a) || db.blockedBetween(me.uid, a.uid)) continue;
                // the screen's gender codes: 2 (or none sent) any, 1 male, 0 female; accounts keep 1 male, 2 female
                if (gender != 2 && a.gender != (gender == 1 ? 1 : 2)) continue;
                if (level > 0 && k.level != level) continue;
                if (area > 0 && !Db.ids(k.area).contains(area)) continue;
                if (min > 0 && k.price < min) continue;
                if (max > 0 && k.price > max) continue;
                f.matches.add(a.uid);
                out.add(m("uid", a.uid, "skid", k.skid, "olid", f.olid, "nickname", a.nickname, "avatar", a.avatar, "price", k.price));
            }
            db.onlineFinds.put(f.olid, f);
            return new StubServer.Ok(out.isEmpty() ? "暂无匹配的大神" : "匹配成功", out);
        });

        s.route("Skill/joinOnline", r -> {
            Db.Account me = r.user();
            Db.OnlineFind f = db.onlineFinds.get(r.s("olid"));
            if (f == null) throw new StubServer.Fail("寻友已结束");
            if (f.answers.containsKey(me.uid)) throw new StubServer.Fail("您已处理过该邀请");
            int type = r.i("type");
            if (type != 1 && type != 2) throw new StubServer.Fail("参数错误：type");
            f.answers.put(me.uid, type);
            return new StubServer.Ok(type == 1 ? "已接受邀请" : "已拒绝邀请", null);
        });
    }

    static Db.Skill mySkill(Db db, Db.Account me, int gid) {
        for (Db.Skill k : db.skills.values()) if (k.uid == me.uid && k.gid == gid) return k;
        return null;
    }

    static Db.Skill ownSkill(Db db, Db.Account me, long skid) throws StubServer.Fail {
        Db.Skill k = db.skills.get(skid);
        if (k == null || k.uid != me.uid) throw new StubServer.Fail("技能不存在");
        return k;
    }

    /** null when every field is given and valid, else what is wrong. */
    static String incomplete(Db db, Db.Skill k) {
        if (k.img.isEmpty()) return "请上传游戏截图";
        if (db.nameOf(k.gid, "levels", k.level).isEmpty()) return "请选择技能等级";
        if (!valid(db, k.gid, "areas", k.area)) return "请选择游戏服务区";
        if (!valid(db, k.gid, "heroes", k.hero)) return "请选择擅长英雄";
        if (!valid(db, k.gid, "locations", k.location)) return "请选择擅长位置";
        if (k.vow.isEmpty()) return "请输入个性签名";
        if (k.introduce.isEmpty()) return "请输入服务宣言";
        if (k.audio.isEmpty()) return "请录制语音介绍";
        return null;
    }

    private static boolean valid(Db db, int gid, String list, String csv) {
        List<Integer> ids = Db.ids(csv);
        if (ids.isEmpty()) return false;
        for (int id : ids) if (db.nameOf(gid, list, id).isEmpty()) return false;
        return true;
    }

    static String orderTime(Db.Account a) {
        if (a.weekStart == 0) return "随时可接单";
        return WEEK[a.weekStart] + "至" + WEEK[a.weekEnd] + " " + a.dayStart + "-" + a.dayEnd;
    }

    /** The listed skills after the request's game, category, price and data filters, in its sort. */
    static List<Map<String, Object>> masters(Db db, StubServer.Req r) throws StubServer.Fail {
        Db.Account me = r.user();
        int gid = r.i("gid"), master = r.i("master"), sort = r.i("sort");
        int min = r.i("minprice"), max = r.i("maxprice");
        List<Integer> areas = Db.ids(r.s("area")), levels = Db.ids(r.s("level")), locations = Db.ids(r.s("location"));
        // the filter dialog's area/level/location ids belong to game 1 when no game is named
        if (gid <= 0 && !(areas.isEmpty() && levels.isEmpty() && locations.isEmpty())) gid = 1;
        List<Db.Skill> list = new ArrayList<>();
        for (Db.Skill k : db.skills.values()) {
            if (k.status != 2 || db.blockedBetween(me.uid, k.uid)) continue;
            if (gid > 0 && k.gid != gid) continue;
            if (master == 1 && k.master != 1) continue;
            if (master == 2 && k.master == 1) continue;
            if (min > 0 && k.price < min) continue;
            if (max > 0 && k.price > max) continue;
            if (!areas.isEmpty() && !intersects(areas, Db.ids(k.area))) continue;
            if (!levels.isEmpty() && !levels.contains(k.level)) continue;
            if (!locations.isEmpty() && !intersects(locations, Db.ids(k.location))) continue;
            list.add(k);
        }
        Comparator<Db.Skill> c;
        switch (sort) {
            case 2:
                c = Comparator.comparingDouble(k -> k.price);
                break;
            case 3:
                c = Comparator.comparingDouble(k -> -k.price);
                break;
            case 4:
                c = Comparator.comparingInt(k -> -k.serverNum);
                break;
            case 5:
                c = Comparator.comparingInt(k -> -db.commentCount(k));
                break;
            default: // smart: online first, then good-review rate, then orders, then newest
                c = Comparator.comparing((Db.Skill k) -> !db.online(db.accounts.get(k.uid)))
                        .thenComparingInt(k -> -db.rate(k)).thenComparingInt(k -> -k.serverNum)
                        .thenComparingLong(k -> -k.createMillis);
        }
        list.sort(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Db.Skill k : Db.page(list, r.i("page"), r.i("num"))) out.add(db.masterBean(k));
        return out;
    }

    private static boolean intersects(List<Integer> a, List<Integer> b) {
        for (int x : a) if (b.contains(x)) return true;
        return false;
    }
}
