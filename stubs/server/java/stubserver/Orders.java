/*
 * Stand-in backend (stubs/server), orders: order/preOrder, addOrder, payOrder, orderTake,
 * orderList, orderDetail, cancelOrder, deleteOrder, takeOrder, rejectOrder, serviceEnd,
 * orderConfirm, orderAfter, refundAudit, appealOrder, orderEvaluate.
 * States (tools/OrderStutas): 1 awaiting payment, 2 awaiting acceptance, 3 in progress,
 * 4 completed, 5 cancelled, 6 after-sales. Refund states: 1 pending, 2 refunded, 3 refused,
 * 4 under appeal. Role 1 is the customer, 2 the provider. Each change is checked against the
 * order's state and the caller's role. Coins move as paid: payment takes the customer's coins, a
 * cancel, rejection or refund gives them back, completion credits the provider's balance (less
 * the platform's share, income_rate) and the customer's inviter's promotion earnings.
 */
package stubserver;

import static stubserver.Db.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Orders {

    static void register(StubServer s) {
        Db db = s.db;

        s.route("order/preOrder", r -> {
            Db.Account me = r.user();
            Quote q = quote(db, me, r);
            List<Map<String, Object>> available = new ArrayList<>(), notavailable = new ArrayList<>();
            for (Db.Coupon c : db.coupons.values()) {
                if (c.uid != me.uid || c.used || db.expired(c)) continue;
                (c.threshold <= q.total ? available : notavailable).add(Promote.couponBean(c));
            }
            JsonObject g = db.game(q.skill);
            return m("coin", me.coin, "pay_price", q.pay, "total_price", q.total, "coupon_price", q.couponAmount,
                    "coupons", m("available", available, "notavailable", notavailable),
                    "list", java.util.Collections.singletonList(m("img", g.get("avatar").getAsString(), "name", g.get("name").getAsString(),
                            "unit", g.get("unit").getAsString(), "unit_price", q.skill.price, "num", q.num, "total_price", q.total)));
        });

        s.route("order/addOrder", r -> {
            Db.Account me = r.user();
            Quote q = quote(db, me, r);
            Db.Order o = new Db.Order();
            o.oid = db.nextId();
            o.orderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.oid;
            o.uid = me.uid;
            o.sid = q.skill.uid;
            o.skid = q.skill.skid;
            o.gid = q.skill.gid;
            o.num = q.num;
            o.unitPrice = q.skill.price;
            o.totalPrice = q.total;
            o.payPrice = q.pay;
            o.muid = q.coupon == null ? 0 : q.coupon.muid;
            o.couponAmount = q.couponAmount;
            o.desc = r.s("desc");
            o.notice = o.desc;
            o.status = 1;
            o.createTime = Db.now();
            o.createMillis = System.currentTimeMillis();
            db.orders.put(o.oid, o);
            return new StubServer.Ok("下单成功", m("oid", o.oid, "order_no", o.orderNo, "pay_price", o.payPrice));
        });

        s.route("order/payOrder", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            customerOnly(o, me);
            state(o.status == 1, "订单不是待支付状态");
            if (o.muid > 0) {
                Db.Coupon c = db.coupons.get(o.muid);
                if (c == null || c.used || db.expired(c)) throw new StubServer.Fail("优惠券已失效，请重新下单");
            }
            if (me.coin < o.payPrice) throw new StubServer.Fail("陪玩币余额不足，请先充值");
            me.coin = Db.money(me.coin - o.payPrice);
            if (o.muid > 0) db.coupons.get(o.muid).used = true;
            o.status = 2;
            db.trade(me.uid, db.gameName(o.gid), -o.payPrice, o.num);
            return new StubServer.Ok("支付成功", m("oid", o.oid, "status", o.status, "coin", me.coin));
        });

        s.route("order/orderTake", r -> {
            Db.Account me = r.user();
            int n = 0;
            for (Db.Order o : db.orders.values()) if (o.sid == me.uid && o.status == 2) n++;
            return m("num", n);
        });

        s.route("order/orderList", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> active = new ArrayList<>(), history = new ArrayList<>();
            for (Db.Order o : Db.reversed(new ArrayList<>(db.orders.values()))) {
                boolean customer = o.uid == me.uid, provider = o.sid == me.uid;
                if (!customer && !provider) continue;
                if ((customer && o.hiddenForCustomer) || (provider && !customer && o.hiddenForProvider)) continue;
                if (provider && !customer && o.status == 1) continue; // unpaid orders are the customer's own
                // a completed order waits in the customer's active list until rated (OrderAdapter's "待评价")
                boolean open = o.status <= 3 || (o.status == 4 && customer && o.review == 0)
                        || (o.status == 6 && o.refund != null && o.refund.status != 2);
                (open ? active : history).add(listRow(db, o, me));
            }
            return m("activeOrder", r.i("page") <= 1 ? active : new ArrayList<>(), "data", Db.page(history, r.i("page"), r.i("num")));
        });

        s.route("order/orderDetail", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            if (o.uid != me.uid && o.sid != me.uid) throw new StubServer.Fail("订单不存在");
            Map<String, Object> row = listRow(db, o, me);
            row.put("order_no", o.orderNo);
            row.put("total_price", o.totalPrice);
            row.put("unit_price", o.unitPrice);
            row.put("coupon_price", o.couponAmount);
            row.put("img", db.game(o.gid).get("avatar").getAsString());
            row.put("notice", o.notice);
            row.put("server_end", o.serverEnd);
            row.put("refund", o.refund == null ? null : refundBean(o.refund));
            return row;
        });

        s.route("order/cancelOrder", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            customerOnly(o, me);
            state(o.status == 1 || o.status == 2, "订单已被接单，不能取消");
            Db.Account provider = db.accounts.get(o.sid);
            if (o.status == 2) {
                giveBack(db, o, me);
                db.message(provider.uid, 2, 2, 0, o.oid, db.gameName(o.gid), "玩家已取消了订单");
            }
            o.status = 5;
            o.notice = "用户取消了订单";
            return new StubServer.Ok("订单已取消", null);
        });

        s.route("order/rejectOrder", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            providerOnly(o, me);
            state(o.status == 2, "订单不是待接单状态");
            String msg = r.s("msg");
            if (msg.isEmpty()) throw new StubServer.Fail("请选择拒绝原因");
            giveBack(db, o, db.accounts.get(o.uid));
            o.status = 5;
            o.notice = "大神拒绝接单：" + msg;
            return new StubServer.Ok("已拒绝接单", null);
        });

        s.route("order/takeOrder", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            providerOnly(o, me);
            state(o.status == 2, "订单不是待接单状态");
            o.status = 3;
            return new StubServer.Ok("接单成功", null);
        });

        s.route("order/serviceEnd", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            providerOnly(o, me);
            state(o.status == 3, "订单不在进行中");
            state(o.serverEnd == 0, "已确认完成服务，等待用户确认");
            o.serverEnd = 1;
            return new StubServer.Ok("已完成服务，等待用户确认", null);
        });

        s.route("order/orderConfirm", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            customerOnly(o, me);
            state(o.status == 3, "订单不在进行中");
            complete(db, o);
            return new StubServer.Ok("订单已完成", null);
        });

        s.route("order/deleteOrder", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            if (o.uid != me.uid && o.sid != me.uid) throw new StubServer.Fail("订单不存在");
            boolean over = o.status == 4 || o.status == 5 || (o.status == 6 && o.refund != null && o.refund.status == 2);
            state(over, "订单未结束，不能删除");
            if (o.uid == me.uid) o.hiddenForCustomer = true;
            else o.hiddenForProvider = true;
            return new StubServer.Ok("订单已删除", null);
        });

        s.route("order/orderAfter", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            customerOnly(o, me);
            Db.Refund f = o.refund;
            if (f == null) {
                state(o.status == 3, "当前订单状态不能申请退款");
            } else {
                state(o.status == 6 && f.status == 3, "退款申请处理中，不能修改");
                if (f.times >= 2) throw new StubServer.Fail("申请退款只能两次，如有疑问请申诉！");
            }
            int type = r.i("type");
            if (type != 1 && type != 2) throw new StubServer.Fail("请选择退款类型");
            double price = type == 1 ? o.payPrice : r.d("price");
            if (price <= 0 || price > o.payPrice) throw new StubServer.Fail("退款金额需在0-" + Db.fmt(o.payPrice) + "币之间");
            if (r.s("reason").isEmpty()) throw new StubServer.Fail("请选择退款原因");
            if (f == null) {
                f = new Db.Refund();
                f.orid = db.nextId();
                f.oid = o.oid;
                o.refund = f;
            }
            f.times++;
            f.type = type;
            f.price = Db.money(price);
            f.reason = r.s("reason");
            f.msg = r.s("msg");
            f.status = 1;
            f.createTime = Db.now();
            o.status = 6;
            db.message(o.sid, 2, 3, 0, o.oid, db.gameName(o.gid), "用户已申请退款" + Db.fmt(f.price) + "币");
            return new StubServer.Ok("退款申请已提交", m("orid", f.orid));
        });

        s.route("order/refundAudit", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            providerOnly(o, me);
            Db.Refund f = o.refund;
            state(o.status == 6 && f != null && f.status == 1, "没有待处理的退款申请");
            int type = r.i("type");
            if (type == 1) {
                Db.Account customer = db.accounts.get(o.uid);
                customer.coin = Db.money(customer.coin + f.price);
                db.trade(customer.uid, db.gameName(o.gid) + "退款", f.price, o.num);
                f.status = 2;
                f.auditReason = r.s("reason");
                f.auditMsg = r.s("msg");
                o.notice = "退款成功：" + Db.fmt(f.price) + "币已退回";
                db.message(customer.uid, 2, 6, 0, o.oid, db.gameName(o.gid), "大神同意退款，" + Db.fmt(f.price) + "币已退回");
                return new StubServer.Ok("已同意退款", null);
            } else if (type == 2) {
                if (r.s("reason").isEmpty()) throw new StubServer.Fail("请选择拒绝原因");
                f.status = 3;
                f.auditReason = r.s("reason");
                f.auditMsg = r.s("msg");
                db.message(o.uid, 2, 5, 0, o.oid, db.gameName(o.gid), "大神拒绝退款：" + f.auditReason);
                return new StubServer.Ok("已拒绝退款", null);
            }
            throw new StubServer.Fail("参数错误：type");
        });

        s.route("order/appealOrder", r -> {
            Db.Account me = r.user();
            Db.Order o = null;
            long orid = r.l("orid");
            for (Db.Order x : db.orders.values()) if (x.refund != null && x.refund.orid == orid) o = x;
            if (o == null && r.has("oid")) o = db.orders.get(r.l("oid"));
            if (o == null || o.refund == null) throw new StubServer.Fail("退款记录不存在");
            customerOnly(o, me);
            state(o.refund.status == 3, "只有被拒绝的退款可以申诉");
            if (r.s("reason").isEmpty()) throw new StubServer.Fail("请选择申诉原因");
            o.refund.status = 4;
            o.refund.appealReason = r.s("reason");
            o.refund.appealMsg = r.s("msg");
            return new StubServer.Ok("申诉已提交，请等待平台处理", null);
        });

        s.route("order/orderEvaluate", r -> {
            Db.Account me = r.user();
            Db.Order o = order(db, r);
            customerOnly(o, me);
            state(o.status == 4, "订单未完成，不能评价");
            state(o.review == 0, "订单已评价");
            int score = r.i("score");
            if (score != 1 && score != 2) throw new StubServer.Fail("请选择满意或不满意");
            Db.Comment c = new Db.Comment();
            c.id = db.nextId();
            c.oid = o.oid;
            c.skid = o.skid;
            c.gid = o.gid;
            c.uid = me.uid;
            c.sid = o.sid;
            c.score = score;
            c.ishide = r.i("ishide") == 1 ? 1 : 0;
            c.content = r.s("content");
            JsonElement tags = r.raw("tags");
            if (tags != null && tags.isJsonArray()) {
                for (JsonElement t : (JsonArray) tags) c.tags.add(t.getAsString());
            } else if (r.has("tags")) {
                for (String t : r.s("tags").split(",")) if (!t.trim().isEmpty()) c.tags.add(t.trim());
            }
            c.createTime = Db.now();
            db.comments.add(c);
            o.review = 1;
            return new StubServer.Ok("评价成功", null);
        });
    }

    static class Quote {
        Db.Skill skill;
        int num;
        double total, pay, couponAmount;
        Db.Coupon coupon;
    }

    private static Quote quote(Db db, Db.Account me, StubServer.Req r) throws StubServer.Fail {
        Quote q = new Quote();
        q.skill = db.skills.get(r.l("skid"));
        if (q.skill == null || q.skill.status != 2) throw new StubServer.Fail("该技能暂不可下单");
        if (q.skill.uid == me.uid) throw new StubServer.Fail("不能给自己下单");
        if (db.blockedBetween(me.uid, q.skill.uid)) throw new StubServer.Fail("对方暂不接受您的订单");
        q.num = r.has("num") ? r.i("num") : 1;
        if (q.num < 1) throw new StubServer.Fail("数量至少为1");
        q.total = Db.money(q.skill.price * q.num);
        q.pay = q.total;
        if (r.l("muid") > 0) {
            Db.Coupon c = db.coupons.get(r.l("muid"));
            if (c == null || c.uid != me.uid || c.used || db.expired(c)) throw new StubServer.Fail("优惠券不可用");
            if (c.threshold > q.total) throw new StubServer.Fail("未满" + Db.fmt(c.threshold) + "币，不能使用该优惠券");
            q.coupon = c;
            q.couponAmount = Math.min(c.amount, q.total);
            q.pay = Db.money(q.total - q.couponAmount);
        }
        return q;
    }

    private static Db.Order order(Db db, StubServer.Req r) throws StubServer.Fail {
        Db.Order o = db.orders.get(r.l("oid"));
        if (o == null) throw new StubServer.Fail("订单不存在");
        return o;
    }

    private static void customerOnly(Db.Order o, Db.Account me) throws StubServer.Fail {
        if (o.uid != me.uid) throw new StubServer.Fail(o.sid == me.uid ? "只有下单用户可以操作" : "订单不存在");
    }

    private static void providerOnly(Db.Order o, Db.Account me) throws StubServer.Fail {
        if (o.sid != me.uid) throw new StubServer.Fail(o.uid == me.uid ? "只有接单大神可以操作" : "订单不存在");
    }

    private static void state(boolean ok, String msg) throws StubServer.Fail {
        if (!ok) throw new StubServer.Fail(msg);
    }

    /** Gives a paid order's coins and coupon back to the customer. */
    private static void giveBack(Db db, Db.Order o, Db.Account customer) {
        customer.coin = Db.money(customer.coin + o.payPrice);
        if (o.muid > 0 && db.coupons.containsKey(o.muid)) db.coupons.get(o.muid).used = false;
        db.trade(customer.uid, db.gameName(o.gid) + "退回", o.payPrice, o.num);
    }

    private static void complete(Db db, Db.Order o) {
        o.status = 4;
        Db.Account customer = db.accounts.get(o.uid), provider = db.accounts.get(o.sid);
        double share = db.data.get("income_rate").getAsDouble();
        double income = Db.money(o.totalPrice * (1 - share));
        provider.balance = Db.money(provider.balance + income);
        provider.income = Db.money(provider.income + income);
        customer.spend = Db.money(customer.spend + o.payPrice);
        Db.Skill k = db.skills.get(o.skid);
        if (k != null) k.serverNum++;
        String gname = db.gameName(o.gid);
        db.trade(provider.uid, gname + "收入", income, o.num);
        db.message(provider.uid, 2, 1, 0, o.oid, gname, "订单已完成，本次收入" + Db.fmt(income) + "元");
        if (customer.puid != 0) {
            Db.Account inviter = db.accounts.get(customer.puid);
            double rate = db.data.getAsJsonObject("promote").get("rate").getAsDouble();
            double earn = Db.money(o.payPrice * rate);
            if (inviter != null && earn > 0) {
                inviter.balance = Db.money(inviter.balance + earn);
                inviter.promoteTotal = Db.money(inviter.promoteTotal + earn);
                Db.Earning e = new Db.Earning();
                e.uid = inviter.uid;
                e.fromUid = customer.uid;
                e.typeName = "团队订单收益（" + customer.nickname + "）";
                e.num = earn;
                e.createTime = Db.now();
                db.earnings.add(e);
                db.trade(inviter.uid, "推广收益", earn, 0);
            }
        }
    }

    /** OrderListResponse; uid, avatar and nickname are the other party's, sid the provider's. */
    static Map<String, Object> listRow(Db db, Db.Order o, Db.Account me) {
        boolean customer = o.uid == me.uid;
        Db.Account other = db.accounts.get(customer ? o.sid : o.uid);
        JsonObject g = db.game(o.gid);
        return m("oid", o.oid, "orid", o.refund == null ? 0 : o.refund.orid, "uid", other.uid, "sid", o.sid, "skid", o.skid,
                "role", customer ? 1 : 2, "status", o.status, "refund_status", o.refund == null ? 0 : o.refund.status,
                "review", o.review, "server_end", o.serverEnd, "status_name", "", "avatar", other.avatar,
                "gavatar", g.get("avatar").getAsString(), "nickname", other.nickname, "game", g.get("name").getAsString(),
                "create_time", o.createTime, "num", o.num, "pay_price", o.payPrice, "total_price", o.totalPrice, "price", o.unitPrice);
    }

    static Map<String, Object> refundBean(Db.Refund f) {
        String reason = f.status == 3 || f.status == 2 ? f.auditReason : f.reason;
        String msg = f.status == 3 || f.status == 2 ? f.auditMsg : f.msg;
        return m("orid", f.orid, "oid", f.oid, "status", f.status, "type", f.type, "price", f.price,
                "ischange", f.times >= 2 ? 0 : 1, "times", f.times, "reason", reason, "msg", msg,
                "apply_reason", f.reason, "apply_msg", f.msg, "create_time", f.createTime);
    }
}
