/*
 * Stand-in backend (stubs/server), promotion and coupons: Promote/promoteCenter, earnings,
 * lowerList (the accounts bound to this user's invite code), newcomers (newcomer coupons not yet
 * shown), myCoupons, bindingRelation, and userCode (POST: the invite link; GET ?code=: its QR
 * code as a PNG, answered in StubServer).
 */
package stubserver;

import static stubserver.Db.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Promote {

    static void register(StubServer s) {
        Db db = s.db;

        s.route("Promote/promoteCenter", r -> {
            Db.Account me = r.user();
            Db.Account up = me.puid == 0 ? null : db.accounts.get(me.puid);
            return m("code", me.inviteCode, "link", db.invitePath() + me.inviteCode,
                    "rule", db.data.getAsJsonObject("promote").get("rule").getAsString(), "avatar", me.avatar,
                    "nickname", me.nickname, "total", me.promoteTotal,
                    "puser", up == null ? null : m("uid", up.uid, "avatar", up.avatar, "nickname", up.nickname));
        });

        s.route("Promote/earnings", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Earning e : Db.reversed(db.earnings)) {
                if (e.uid == me.uid) rows.add(m("type_name", e.typeName, "create_time", e.createTime, "num", e.num));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("Promote/lowerList", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Account a : Db.reversed(new ArrayList<>(db.accounts.values()))) {
                if (a.puid != me.uid) continue;
                int invited = 0, orders = 0;
                double paid = 0;
                for (Db.Account b : db.accounts.values()) if (b.puid == a.uid) invited++;
                for (Db.Order o : db.orders.values()) {
                    if (o.uid == a.uid && o.status == 4) {
                        orders++;
                        paid += o.payPrice;
                    }
                }
                rows.add(m("uid", a.uid, "avatar", a.avatar, "nickname", a.nickname, "reg_time", a.regTime,
                        "invite_num", invited, "order_num", orders, "pay_price", Db.money(paid)));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("Promote/newcomers", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Coupon c : db.coupons.values()) {
                if (c.uid != me.uid || c.shown || c.used || db.expired(c)) continue;
                c.shown = true;
                rows.add(couponBean(c));
            }
            return rows;
        });

        s.route("Promote/myCoupons", r -> {
            Db.Account me = r.user();
            int status = r.has("status") ? r.i("status") : 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Coupon c : Db.reversed(new ArrayList<>(db.coupons.values()))) {
                if (c.uid != me.uid) continue;
                int st = c.used ? 3 : db.expired(c) ? 2 : 1;
                if (st == status) rows.add(couponBean(c));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("Promote/bindingRelation", r -> {
            Db.Account me = r.user();
            String code = r.s("invite");
            if (code.isEmpty()) throw new StubServer.Fail("请输入邀请码");
            if (me.puid != 0) throw new StubServer.Fail("您已绑定邀请关系");
            Db.Account inviter = db.byInvite(code);
            if (inviter == null) throw new StubServer.Fail("邀请码不存在");
            if (inviter.uid == me.uid) throw new StubServer.Fail("不能绑定自己的邀请码");
            if (Accounts.bindInviter(db, me, code) != 1) throw new StubServer.Fail("不能绑定自己团队成员的邀请码");
            return new StubServer.Ok("绑定成功", m("uid", inviter.uid, "avatar", inviter.avatar, "nickname", inviter.nickname));
        });

        s.route("userCode", r -> db.invitePath() + r.user().inviteCode);
    }

    /** MyCouponsResponse / NewcomersResponse. */
    static Map<String, Object> couponBean(Db.Coupon c) {
        return m("muid", c.muid, "name", c.name, "amount", c.amount, "threshold", c.threshold, "end_time", c.endTime);
    }
}
