/*
 * Stand-in backend (stubs/server), users: user/myCenter, userLevel, userInfo, prefectUser,
 * editUser, changePhone (SMS code of the new phone), authentication (the stand-in's real-name
 * check, see StubServer), followUser, fansList, followList, blockUser, blockList, visitList
 * (visits are recorded by skill/homepage), reportUser, feedback, setYouth, unlockYouth (the PIN
 * is checked here), myMessage, messageCount.
 */
package stubserver;

import static stubserver.Db.m;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Users {

    static void register(StubServer s) {
        Db db = s.db;

        s.route("user/myCenter", r -> {
            Db.Account me = r.user();
            int visitors = distinctVisits(db, me, 1).size(), footprints = distinctVisits(db, me, 2).size();
            return m("uid", me.uid, "nickname", me.nickname, "avatar", me.avatar, "age", me.age, "gender", me.gender,
                    "fans", db.fans(me.uid), "focus", me.follows.size(), "footprints", footprints, "visitors", visitors,
                    "coin", me.coin, "balance", me.balance, "total", me.income, "level", db.levelImg(me), "puid", me.puid,
                    "type", db.listed(me) ? 2 : 1, "auth", me.auth, "phone", me.phone, "youth", me.youth);
        });

        s.route("user/userLevel", r -> {
            Db.Account me = r.user();
            JsonObject cur = db.level(me), next = db.nextLevel(me);
            List<Map<String, Object>> list = new ArrayList<>();
            for (com.google.gson.JsonElement e : db.data.getAsJsonArray("levels")) {
                JsonObject l = e.getAsJsonObject();
                list.add(m("level", l.get("level").getAsInt(), "name", l.get("name").getAsString(), "num", l.get("need").getAsInt(),
                        "img", l.get("img").getAsString()));
            }
            return m("avatar", me.avatar, "nickname", me.nickname, "expense", me.spend,
                    "level", m("level", cur.get("level").getAsInt(), "name", cur.get("name").getAsString(), "img", cur.get("img").getAsString(),
                            "diff_expense", next == null ? 0 : Db.money(next.get("need").getAsDouble() - me.spend),
                            "next_name", next == null ? "" : next.get("name").getAsString()),
                    "list", list);
        });

        s.route("user/userInfo", r -> {
            Db.Account me = r.user();
            return m("uid", me.uid, "avatar", me.avatar, "nickname", me.nickname, "title", me.title, "audio", me.audio,
                    "age", me.age, "gender", me.gender, "birth", me.birth, "img", me.img);
        });

        s.route("user/prefectUser", r -> {
            Db.Account me = r.user();
            if (r.s("avatar").isEmpty()) throw new StubServer.Fail("请上传头像");
            if (r.s("nickname").isEmpty()) throw new StubServer.Fail("请输入昵称");
            int gender = r.i("gender");
            if (gender != 1 && gender != 2) throw new StubServer.Fail("请选择性别");
            if (nicknameTaken(db, me, r.s("nickname"))) throw new StubServer.Fail("昵称已被使用");
            me.avatar = r.s("avatar");
            me.nickname = r.s("nickname");
            me.gender = gender;
            me.birth = r.s("birth");
            me.age = r.i("age");
            me.province = r.i("province");
            me.city = r.i("city");
            me.area = r.i("area");
            me.cityName = placeName(db, me.province, me.city);
            db.toIm(me);
            return new StubServer.Ok("资料已完善", null);
        });

        s.route("user/editUser", r -> {
            Db.Account me = r.user();
            if (r.has("nickname")) {
                if (nicknameTaken(db, me, r.s("nickname"))) throw new StubServer.Fail("昵称已被使用");
                me.nickname = r.s("nickname");
            }
            if (r.has("avatar")) me.avatar = r.s("avatar");
            db.toIm(me);
            if (r.has("age")) me.age = r.i("age");
            if (r.has("title")) me.title = r.s("title");
            if (r.has("audio")) me.audio = r.s("audio");
            if (r.raw("img") != null) {
                me.img = new ArrayList<>();
                for (String p : r.s("img").split("\\|")) if (!p.trim().isEmpty()) me.img.add(p.trim());
            }
            return new StubServer.Ok("保存成功", null);
        });

        s.route("user/changePhone", r -> {
            Db.Account me = r.user();
            String phone = r.s("phone");
            Accounts.checkPhone(phone, r.s("pre"));
            if (phone.equals(me.phone)) throw new StubServer.Fail("新手机号不能与原手机号相同");
            if (db.byPhone(phone) != null) throw new StubServer.Fail("该手机号已被绑定");
            Accounts.checkSms(db, phone, r.s("code"), true);
            me.phone = phone;
            return new StubServer.Ok("手机号已更换", m("phone", phone));
        });

        s.route("user/authentication", r -> {
            Db.Account me = r.user();
            if (me.auth == 1) throw new StubServer.Fail("您已完成实名认证");
            String name = r.s("truename"), id = r.s("idcard").toUpperCase();
            if (name.isEmpty()) throw new StubServer.Fail("请输入真实姓名");
            if (id.isEmpty()) throw new StubServer.Fail("请输入身份证号");
            if (!id.matches("\\d{17}[\\dX]")) throw new StubServer.Fail("身份证号格式不正确");
            me.truename = name;
            me.idcard = id;
            me.auth = 1;
            return new StubServer.Ok("实名认证成功", null);
        });

        s.route("user/followUser", r -> {
            Db.Account me = r.user();
            Db.Account a = db.account(r.l("uid"));
            if (a.uid == me.uid) throw new StubServer.Fail("不能关注自己");
            int type = r.i("type");
            if (type == 1) {
                if (db.blockedBetween(me.uid, a.uid)) throw new StubServer.Fail("无法关注该用户");
                me.follows.put(a.uid, System.currentTimeMillis());
                return new StubServer.Ok("关注成功", null);
            } else if (type == 2) {
                me.follows.remove(a.uid);
                return new StubServer.Ok("已取消关注", null);
            }
            throw new StubServer.Fail("参数错误：type");
        });

        s.route("user/followList", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (long uid : Db.reversed(new ArrayList<>(me.follows.keySet()))) rows.add(db.followBean(me, db.accounts.get(uid)));
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("user/fansList", r -> {
            Db.Account me = r.user();
            List<Db.Account> fans = new ArrayList<>();
            for (Db.Account a : db.accounts.values()) if (a.follows.containsKey(me.uid)) fans.add(a);
            fans.sort((x, y) -> Long.compare(x.follows.get(me.uid), y.follows.get(me.uid)) * -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Account a : fans) rows.add(db.followBean(me, a));
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("user/blockUser", r -> {
            Db.Account me = r.user();
            Db.Account a = db.account(r.l("uid"));
            if (a.uid == me.uid) throw new StubServer.Fail("不能拉黑自己");
            int type = r.i("type");
            if (type == 1) {
                me.blocks.put(a.uid, System.currentTimeMillis());
                me.follows.remove(a.uid);
                a.follows.remove(me.uid);
                return new StubServer.Ok("已加入黑名单", null);
            } else if (type == 2) {
                me.blocks.remove(a.uid);
                return new StubServer.Ok("已移出黑名单", null);
            }
            throw new StubServer.Fail("参数错误：type");
        });

        s.route("user/blockList", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (long uid : Db.reversed(new ArrayList<>(me.blocks.keySet()))) rows.add(db.followBean(me, db.accounts.get(uid)));
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("user/visitList", r -> {
            Db.Account me = r.user();
            int type = r.i("type") == 2 ? 2 : 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Long, Long> e : distinctVisits(db, me, type).entrySet()) {
                Map<String, Object> row = db.followBean(me, db.accounts.get(e.getKey()));
                row.put("visit_time", Db.time(e.getValue()));
                rows.add(row);
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("user/reportUser", r -> {
            Db.Account me = r.user();
            Db.Account a = db.account(r.l("uid"));
            if (a.uid == me.uid) throw new StubServer.Fail("不能举报自己");
            if (r.s("reason").isEmpty()) throw new StubServer.Fail("请选择举报原因");
            Db.Report rep = new Db.Report();
            rep.from = me.uid;
            rep.uid = a.uid;
            rep.reason = r.s("reason");
            rep.content = r.s("content");
            rep.img = r.s("img");
            rep.createTime = Db.now();
            db.reports.add(rep);
            return new StubServer.Ok("举报已提交，我们会尽快处理", null);
        });

        s.route("user/feedback", r -> {
            Db.Account me = r.user();
            if (r.s("content").isEmpty()) throw new StubServer.Fail("请输入反馈内容");
            Db.Feedback f = new Db.Feedback();
            f.uid = me.uid;
            f.content = r.s("content");
            f.img = r.s("img");
            f.createTime = Db.now();
            db.feedbacks.add(f);
            return new StubServer.Ok("感谢您的反馈", null);
        });

        s.route("user/setYouth", r -> {
            Db.Account me = r.user();
            if (me.youth == 1) throw new StubServer.Fail("青少年模式已开启");
            String pin = r.s("password");
            if (!pin.matches("\\d{4,6}")) throw new StubServer.Fail("请输入4位数字密码");
            me.youthPin = pin;
            me.youth = 1;
            return new StubServer.Ok("青少年模式已开启", null);
        });

        s.route("user/unlockYouth", r -> {
            Db.Account me = r.user();
            if (me.youth != 1) throw new StubServer.Fail("未开启青少年模式");
            if (!r.s("password").equals(me.youthPin)) throw new StubServer.Fail("密码错误");
            if (r.i("type") == 2) {
                me.youth = 0;
                me.youthPin = null;
                return new StubServer.Ok("青少年模式已关闭", null);
            }
            return new StubServer.Ok("验证成功", null);
        });

        s.route("user/myMessage", r -> {
            Db.Account me = r.user();
            int type = r.i("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Message msg : Db.reversed(db.messages)) {
                if (msg.uid != me.uid || (type > 0 && msg.type != type)) continue;
                Map<String, Object> row = m("mid", msg.mid, "type", msg.type, "content", msg.content, "create_time", msg.createTime,
                        "oid", msg.oid, "status", msg.status, "use", msg.use, "gname", msg.gname);
                Db.Order o = db.orders.get(msg.oid);
                if (o != null) {
                    Db.Account other = db.accounts.get(o.uid == me.uid ? o.sid : o.uid);
                    row.put("order", m("id", o.oid, "nickname", other.nickname, "avatar", other.avatar,
                            "gname", db.gameName(o.gid), "num", o.num, "create_time", o.createTime));
                }
                rows.add(row);
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("user/messageCount", r -> {
            Db.Account me = r.user();
            int sys = 0, order = 0;
            for (Db.Message msg : db.messages) {
                if (msg.uid != me.uid) continue;
                if (msg.type == 1) sys++;
                else order++;
            }
            return m("system", sys, "order", order, "total", sys + order);
        });
    }

    /** type 1: who visited me; type 2: whom I visited. uid to latest visit time, newest first. */
    static Map<Long, Long> distinctVisits(Db db, Db.Account me, int type) {
        Map<Long, Long> out = new LinkedHashMap<>();
        for (Db.Visit v : Db.reversed(db.visits)) {
            long other = type == 1 ? (v.host == me.uid ? v.visitor : -1) : (v.visitor == me.uid ? v.host : -1);
            if (other > 0 && !out.containsKey(other)) out.put(other, v.millis);
        }
        return out;
    }

    static boolean nicknameTaken(Db db, Db.Account me, String nickname) {
        for (Db.Account a : db.accounts.values()) if (a.uid != me.uid && nickname.equals(a.nickname)) return true;
        return false;
    }

    /** "Province City" from the getArea data, "" when unknown. */
    static String placeName(Db db, int province, int city) {
        for (com.google.gson.JsonElement p : db.data.getAsJsonArray("provinces")) {
            JsonObject po = p.getAsJsonObject();
            if (po.get("id").getAsInt() != province) continue;
            for (com.google.gson.JsonElement c : po.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == city) {
                    String cn = c.getAsJsonObject().get("name").getAsString();
                    return cn.equals(po.get("name").getAsString()) ? cn : po.get("name").getAsString() + cn;
                }
            }
            return po.get("name").getAsString();
        }
        return "";
    }
}
