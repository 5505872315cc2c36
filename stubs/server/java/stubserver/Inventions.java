/*
 * Stand-in backend (stubs/server), posts ("Invention"): square (discover and following feeds),
 * userInvention, addInvention, delInvention, likeInvention, invDetail, replyList (a post's
 * comments, or a comment's replies by rid), invReply, likeReply, delReply, reportReply,
 * inventionLog (likes and replies on my posts; the first page splits off what is new since the
 * last look).
 */
package stubserver;

import static stubserver.Db.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Inventions {

    static void register(StubServer s) {
        Db db = s.db;

        s.route("Invention/square", r -> {
            Db.Account me = r.user();
            boolean following = r.i("type") == 2;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Post p : Db.reversed(new ArrayList<>(db.posts.values()))) {
                if (p.deleted || db.blockedBetween(me.uid, p.uid)) continue;
                if (following && !me.follows.containsKey(p.uid)) continue;
                rows.add(postBean(db, me, p));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("Invention/userInvention", r -> {
            Db.Account me = r.user();
            long uid = r.l("uid") > 0 ? r.l("uid") : me.uid;
            db.account(uid);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Post p : Db.reversed(new ArrayList<>(db.posts.values()))) {
                if (!p.deleted && p.uid == uid) rows.add(postBean(db, me, p));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")), "total", rows.size());
        });

        s.route("Invention/addInvention", r -> {
            Db.Account me = r.user();
            Db.Post p = new Db.Post();
            p.content = r.s("content");
            for (String i : r.s("img").split("\\|")) if (!i.trim().isEmpty()) p.img.add(i.trim());
            p.video = r.s("video");
            if (p.content.isEmpty() && p.img.isEmpty() && p.video.isEmpty()) throw new StubServer.Fail("请输入内容或选择图片、视频");
            if (p.img.size() > 9) throw new StubServer.Fail("最多上传9张图片");
            if (!p.img.isEmpty() && !p.video.isEmpty()) throw new StubServer.Fail("图片和视频不能同时发布");
            p.ivid = db.nextId();
            p.uid = me.uid;
            p.location = me.cityName;
            p.createMillis = System.currentTimeMillis();
            db.posts.put(p.ivid, p);
            return new StubServer.Ok("发布成功", m("ivid", p.ivid));
        });

        s.route("Invention/delInvention", r -> {
            Db.Account me = r.user();
            Db.Post p = post(db, r.l("ivid"));
            if (p.uid != me.uid) throw new StubServer.Fail("只能删除自己的动态");
            p.deleted = true;
            return new StubServer.Ok("删除成功", null);
        });

        s.route("Invention/likeInvention", r -> {
            Db.Account me = r.user();
            Db.Post p = post(db, r.l("ivid"));
            int type = r.i("type");
            if (type == 1) {
                if (p.likes.containsKey(me.uid)) throw new StubServer.Fail("已经赞过了");
                p.likes.put(me.uid, System.currentTimeMillis());
                return new StubServer.Ok("点赞成功", m("like", p.likes.size()));
            } else if (type == 2) {
                p.likes.remove(me.uid);
                return new StubServer.Ok("已取消点赞", m("like", p.likes.size()));
            }
            throw new StubServer.Fail("参数错误：type");
        });

        s.route("Invention/invDetail", r -> {
            Db.Account me = r.user();
            Db.Post p = post(db, r.l("ivid"));
            Map<String, Object> row = postBean(db, me, p);
            row.put("is_follow", me.follows.containsKey(p.uid) ? 1 : 0);
            return row;
        });

        s.route("Invention/replyList", r -> {
            Db.Account me = r.user();
            long rid = r.l("rid");
            long ivid = r.l("ivid");
            if (rid > 0) {
                Db.Reply root = db.replies.get(rid);
                if (root == null || root.deleted) throw new StubServer.Fail("评论不存在");
                ivid = root.ivid;
            } else {
                post(db, ivid);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Reply x : db.replies.values()) {
                if (x.deleted || x.ivid != ivid || x.root != rid || db.blockedBetween(me.uid, x.uid)) continue;
                rows.add(replyBean(db, me, x));
            }
            if (rid <= 0) rows = Db.reversed(rows); // comments newest first, a thread's replies in order
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("Invention/invReply", r -> {
            Db.Account me = r.user();
            String content = r.s("content");
            if (content.isEmpty()) throw new StubServer.Fail("请输入评论内容");
            Db.Reply x = new Db.Reply();
            long rid = r.l("rid");
            long target; // a comment on the post addresses no one (to_uid 0); a reply addresses a commenter
            if (rid > 0) {
                Db.Reply parent = db.replies.get(rid);
                if (parent == null || parent.deleted) throw new StubServer.Fail("评论不存在");
                x.ivid = parent.ivid;
                x.root = parent.root > 0 ? parent.root : parent.rid;
                x.toUid = target = r.l("to_uid") > 0 ? r.l("to_uid") : parent.uid;
            } else {
                Db.Post p = post(db, r.l("ivid"));
                x.ivid = p.ivid;
                target = p.uid;
            }
            if (db.blockedBetween(me.uid, target)) throw new StubServer.Fail("无法回复该用户");
            x.rid = db.nextId();
            x.uid = me.uid;
            x.content = content;
            x.createMillis = System.currentTimeMillis();
            db.replies.put(x.rid, x);
            return new StubServer.Ok("评论成功", m("rid", x.rid));
        });

        s.route("Invention/likeReply", r -> {
            Db.Account me = r.user();
            Db.Reply x = reply(db, r.l("rid"));
            int type = r.i("type");
            if (type == 1) {
                if (x.likes.containsKey(me.uid)) throw new StubServer.Fail("已经赞过了");
                x.likes.put(me.uid, System.currentTimeMillis());
                return new StubServer.Ok("点赞成功", m("like", x.likes.size()));
            } else if (type == 2) {
                x.likes.remove(me.uid);
                return new StubServer.Ok("已取消点赞", m("like", x.likes.size()));
            }
            throw new StubServer.Fail("参数错误：type");
        });

        s.route("Invention/delReply", r -> {
            Db.Account me = r.user();
            Db.Reply x = reply(db, r.l("rid"));
            Db.Post p = db.posts.get(x.ivid);
            if (x.uid != me.uid && (p == null || p.uid != me.uid)) throw new StubServer.Fail("只能删除自己的评论");
            x.deleted = true;
            for (Db.Reply y : db.replies.values()) if (y.root == x.rid) y.deleted = true;
            return new StubServer.Ok("删除成功", null);
        });

        s.route("Invention/reportReply", r -> {
            Db.Account me = r.user();
            Db.Reply x = reply(db, r.l("rid"));
            if (x.uid == me.uid) throw new StubServer.Fail("不能举报自己的评论");
            for (Db.Report rep : db.reports) if (rep.rid == x.rid && rep.from == me.uid) throw new StubServer.Fail("您已举报过该评论");
            Db.Report rep = new Db.Report();
            rep.from = me.uid;
            rep.uid = x.uid;
            rep.rid = x.rid;
            rep.reason = "评论举报";
            rep.content = x.content;
            rep.createTime = Db.now();
            db.reports.add(rep);
            return new StubServer.Ok("举报成功", null);
        });

        s.route("Invention/inventionLog", r -> {
            Db.Account me = r.user();
            List<long[]> events = new ArrayList<>(); // {millis, kind (1 like, 2 reply), ivid, uid, rid}
            for (Db.Post p : db.posts.values()) {
                if (p.deleted || p.uid != me.uid) continue;
                for (Map.Entry<Long, Long> e : p.likes.entrySet()) {
                    if (e.getKey() != me.uid) events.add(new long[]{e.getValue(), 1, p.ivid, e.getKey(), 0});
                }
            }
            for (Db.Reply x : db.replies.values()) {
                Db.Post p = db.posts.get(x.ivid);
                if (x.deleted || p == null || p.deleted || x.uid == me.uid) continue;
                if (p.uid == me.uid || x.toUid == me.uid) events.add(new long[]{x.createMillis, 2, x.ivid, x.uid, x.rid});
            }
            events.sort((a, b) -> Long.compare(b[0], a[0]));
            List<Map<String, Object>> fresh = new ArrayList<>(), old = new ArrayList<>();
            for (long[] e : events) {
                Db.Post p = db.posts.get(e[2]);
                Db.Account a = db.accounts.get(e[3]);
                String content = e[1] == 1 ? "赞了你的动态" : db.replies.get(e[4]).content;
                Map<String, Object> row = m("uid", a.uid, "ivid", p.ivid, "rid", e[4], "type", (int) e[1], "avatar", a.avatar,
                        "nickname", a.nickname, "content", content, "create_time", Db.time(e[0]), "title", p.content,
                        "img", p.img.isEmpty() ? "" : p.img.get(0), "video", p.video);
                (e[0] > me.inventionLogSeen ? fresh : old).add(row);
            }
            int page = r.i("page");
            if (page <= 1) {
                me.inventionLogSeen = System.currentTimeMillis();
                return m("newList", fresh, "data", Db.page(old, 1, r.i("num")));
            }
            return m("newList", new ArrayList<>(), "data", Db.page(old, page, r.i("num")));
        });
    }

    private static Db.Post post(Db db, long ivid) throws StubServer.Fail {
        Db.Post p = db.posts.get(ivid);
        if (p == null || p.deleted) throw new StubServer.Fail("动态不存在或已删除");
        return p;
    }

    private static Db.Reply reply(Db db, long rid) throws StubServer.Fail {
        Db.Reply x = db.replies.get(rid);
        if (x == null || x.deleted) throw new StubServer.Fail("评论不存在");
        return x;
    }

    /** FindInventionBean / InventionBean / InvDetailResponse. */
    static Map<String, Object> postBean(Db db, Db.Account me, Db.Post p) {
        Db.Account a = db.accounts.get(p.uid);
        int replies = 0;
        for (Db.Reply x : db.replies.values()) if (x.ivid == p.ivid && !x.deleted) replies++;
        return m("ivid", p.ivid, "uid", a.uid, "nickname", a.nickname, "avatar", a.avatar, "age", a.age, "gender", a.gender,
                "content", p.content, "img", p.img.isEmpty() ? null : p.img, "video", p.video, "location", p.location, "diff_time", Db.diffTime(p.createMillis),
                "create_time", Db.time(p.createMillis), "like", p.likes.size(), "is_like", p.likes.containsKey(me.uid) ? 1 : 0,
                "reply", replies, "level", db.levelImg(a));
    }

    static Map<String, Object> replyBean(Db db, Db.Account me, Db.Reply x) {
        Db.Account a = db.accounts.get(x.uid);
        Db.Account to = db.accounts.get(x.toUid);
        int n = 0;
        for (Db.Reply y : db.replies.values()) if (y.root == x.rid && !y.deleted) n++;
        return m("rid", x.rid, "ivid", x.ivid, "uid", a.uid, "to_uid", x.toUid, "to_nickname", to == null ? "" : to.nickname,
                "nickname", a.nickname, "avatar", a.avatar, "content", x.content, "diff_time", Db.diffTime(x.createMillis),
                "like", x.likes.size(), "is_like", x.likes.containsKey(me.uid) ? 1 : 0, "is_self", x.uid == me.uid ? 1 : 0,
                "reply_num", n, "level", db.levelImg(a));
    }
}
