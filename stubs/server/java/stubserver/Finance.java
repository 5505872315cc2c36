/*
 * Stand-in backend (stubs/server), wallet: Finance/payPackage, recharge (an unpaid recharge order;
 * no payment gateway here), rechargeBack (credits the coins of a paid order once), rechargeList,
 * cashConfig, cashWay, setWay and editBank (with the SMS code of the account's phone), userCash
 * (at least min_price, not above the balance; taken from the balance at once), cashLog, tradingLog.
 * Coins (coin) pay for orders; the balance (balance) holds income and can be withdrawn.
 */
package stubserver;

import static stubserver.Db.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Finance {

    static void register(StubServer s) {
        Db db = s.db;

        s.route("Finance/payPackage", r -> {
            r.user();
            return db.data.get("pay_packages");
        });

        s.route("Finance/recharge", r -> {
            Db.Account me = r.user();
            int paytype = r.i("paytype");
            if (paytype != 1 && paytype != 2) throw new StubServer.Fail("请选择支付方式");
            double coin, price;
            if (r.i("num") > 0) {
                coin = r.i("num");
                price = coin;
            } else {
                JsonObject pkg = null;
                for (JsonElement e : db.data.getAsJsonArray("pay_packages")) {
                    if (e.getAsJsonObject().get("paid").getAsDouble() == r.d("paid")) pkg = e.getAsJsonObject();
                }
                if (pkg == null) throw new StubServer.Fail("请选择充值金额");
                coin = pkg.get("num").getAsDouble();
                price = pkg.get("paid").getAsDouble();
            }
            Db.Recharge rc = new Db.Recharge();
            rc.rid = db.nextId();
            rc.uid = me.uid;
            rc.coin = coin;
            rc.price = price;
            rc.paytype = paytype;
            rc.status = 1;
            rc.createTime = Db.now();
            rc.createMillis = System.currentTimeMillis();
            db.recharges.put(rc.rid, rc);
            String outTradeNo = "R" + rc.rid;
            String nonce = db.randomHex(8);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "prepay_" + outTradeNo;
            // WeChat Pay's v2 APP signature appends the merchant API key as &key= before hashing
            // with MD5. This stub hashes the parameter string with no key and uses fixed appid and
            // partnerid values. The returned sign is therefore only the uppercase MD5 of those
            // fields.
            String sign = md5("appid=stub_wx_app&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=stub_partner&prepayid="
                    + prepay + "&timestamp=" + ts).toUpperCase();
            // Alipay's app payment expects the order fields inside biz_content and an RSA or RSA2
            // signature. This stub puts out_trade_no and total_amount at the top level and appends
            // the MD5 hex of the string as the sign.
            String ali = "app_id=stub_alipay_app&method=alipay.trade.app.pay&out_trade_no=" + outTradeNo
                    + "&total_amount=" + Db.fmt(price) + "&subject=" + Db.fmt(coin) + "coins";
            return new StubServer.Ok("下单成功", m("rid", rc.rid, "coin", coin, "price", price, "appid", "stub_wx_app",
                    "partnerid", "stub_partner", "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                    "sign", sign, "paySign", sign, "signType", "MD5", "package", "Sign=WXPay",
                    "pay", ali + "&sign=" + md5(ali)));
        });

        s.route("Finance/rechargeBack", r -> {
            Db.Account me = r.user();
            Db.Recharge rc = db.recharges.get(r.l("rid"));
            if (rc == null || rc.uid != me.uid) throw new StubServer.Fail("充值订单不存在");
            if (rc.status == 1) throw new StubServer.Fail("订单未支付");
            if (rc.status == 2) {
                me.coin = Db.money(me.coin + rc.coin);
                rc.status = 4;
                rc.finishTime = Db.now();
                db.trade(me.uid, "充值", rc.coin, 0);
            }
            return new StubServer.Ok("充值成功", m("rid", rc.rid, "status", rc.status, "coin", me.coin));
        });

        s.route("Finance/rechargeList", r -> {
            Db.Account me = r.user();
            List<Db.Recharge> mine = new ArrayList<>();
            for (Db.Recharge rc : Db.reversed(new ArrayList<>(db.recharges.values()))) if (rc.uid == me.uid) mine.add(rc);
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Db.Recharge rc : Db.page(mine, r.i("page"), r.i("num"))) {
                days.computeIfAbsent(rc.createTime.substring(0, 10), k -> new ArrayList<>()).add(m("rid", rc.rid, "coin", rc.coin,
                        "price", rc.price, "status", rc.status, "paytype", rc.paytype, "create_time", rc.createTime,
                        "finish_time", rc.finishTime));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) rows.add(m("day", e.getKey(), "list", e.getValue()));
            return m("data", rows);
        });

        s.route("Finance/cashConfig", r -> {
            Db.Account me = r.user();
            JsonObject cash = db.data.getAsJsonObject("cash");
            double rate = cash.get("rate").getAsDouble();
            return m("min_price", cash.get("min_price").getAsDouble(), "content", cash.get("content").getAsString(),
                    "balance", me.balance, "cashnum", me.balance, "poundage", Db.money(me.balance * rate), "rate", rate);
        });

        s.route("Finance/cashWay", r -> {
            Db.Account me = r.user();
            return m("last_type", me.lastCashType,
                    "alipay", me.alipayAccount == null ? null : m("account", me.alipayAccount, "master", me.alipayMaster),
                    "bank", me.bankCardNo == null ? null : m("master", me.bankMaster, "card_no", me.bankCardNo,
                            "bank", me.bankName, "branch", me.bankBranch));
        });

        s.route("Finance/setWay", r -> {
            Db.Account me = r.user();
            if (r.s("master").isEmpty()) throw new StubServer.Fail("请输入真实姓名");
            if (r.s("account").isEmpty()) throw new StubServer.Fail("请输入支付宝账号");
            Accounts.checkSms(db, me.phone, r.s("code"), true);
            me.alipayMaster = r.s("master");
            me.alipayAccount = r.s("account");
            me.lastCashType = 2;
            return new StubServer.Ok("设置成功", null);
        });

        s.route("Finance/editBank", r -> {
            Db.Account me = r.user();
            if (r.s("master").isEmpty()) throw new StubServer.Fail("请输入持卡人姓名");
            if (!r.s("card_no").matches("\\d{12,19}")) throw new StubServer.Fail("银行卡号格式不正确");
            if (r.s("bank").isEmpty()) throw new StubServer.Fail("请输入开户银行");
            Accounts.checkSms(db, me.phone, r.s("code"), true);
            me.bankMaster = r.s("master");
            me.bankCardNo = r.s("card_no");
            me.bankName = r.s("bank");
            me.bankBranch = r.s("branch");
            me.lastCashType = 1;
            return new StubServer.Ok("设置成功", null);
        });

        s.route("Finance/userCash", r -> {
            Db.Account me = r.user();
            JsonObject cash = db.data.getAsJsonObject("cash");
            double min = cash.get("min_price").getAsDouble();
            double num = Db.money(r.d("num"));
            if (num < min) throw new StubServer.Fail("提现金额不能少于" + Db.fmt(min) + "元");
            if (num > me.balance) throw new StubServer.Fail("可提现余额不足");
            int type = r.has("type") ? r.i("type") : me.lastCashType;
            if (type == 1 && me.bankCardNo == null || type == 2 && me.alipayAccount == null || type != 1 && type != 2) {
                throw new StubServer.Fail("请先绑定收款账户");
            }
            Db.Cash c = new Db.Cash();
            c.id = db.nextId();
            c.uid = me.uid;
            c.num = num;
            c.fee = Db.money(num * cash.get("rate").getAsDouble());
            c.type = type;
            c.status = 1;
            c.createTime = Db.now();
            db.cashes.add(c);
            me.balance = Db.money(me.balance - num);
            db.trade(me.uid, "提现", -num, 0);
            return new StubServer.Ok("提现申请已提交", m("id", c.id, "balance", me.balance));
        });

        s.route("Finance/cashLog", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Cash c : Db.reversed(db.cashes)) {
                if (c.uid != me.uid) continue;
                rows.add(m("id", c.id, "create_time", c.createTime, "coin", c.num, "account", Db.money(c.num - c.fee),
                        "poundage", c.fee, "status", c.status, "type", c.type));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });

        s.route("Finance/tradingLog", r -> {
            Db.Account me = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Trade t : Db.reversed(db.trades)) {
                if (t.uid == me.uid) rows.add(m("create_time", t.createTime, "gname", t.gname, "num", t.num, "time", t.time));
            }
            return m("data", Db.page(rows, r.i("page"), r.i("num")));
        });
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
