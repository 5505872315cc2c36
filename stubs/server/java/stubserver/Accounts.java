/*
 * Stand-in backend (stubs/server), accounts: sendSms, checkCode, login, register, linkUser,
 * tokenCheck. An account is made on its first login with a right SMS code; each login gives it a
 * new token (the old one then answers 402).
 */
package stubserver;

import static stubserver.Db.m;

import java.util.Map;

class Accounts {

    static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    static void register(StubServer s) {
        Db db = s.db;

        s.route("sendSms", r -> {
            String phone = r.s("phone");
            checkPhone(phone, r.s("pre"));
            Db.Sms sms = new Db.Sms();
            sms.code = db.randomDigits(6);
            sms.millis = System.currentTimeMillis();
            db.sms.put(phone, sms);
            System.out.println("SMS code for " + phone + ": " + sms.code);
            return new StubServer.Ok("验证码已发送", null);
        });

        s.route("checkCode", r -> {
            checkSms(db, r.s("phone"), r.s("code"), false);
            return new StubServer.Ok("验证成功", null);
        });

        s.route("login", r -> {
            String phone = r.s("phone");
            checkPhone(phone, r.s("pre"));
            checkSms(db, phone, r.s("code"), true);
            Db.Account a = db.byPhone(phone);
            int type = 1;
            if (a == null) {
                a = newUser(db, phone);
                type = 2;
            }
            if (r.has("link_code")) {
                String identity = db.linkCodes.remove(r.s("link_code"));
                if (identity == null) throw new StubServer.Fail("绑定信息已失效，请重新授权登录");
                db.identities.put(identity, a.uid);
            }
            int banding = 0;
            String msg = "登录成功";
            if (r.has("invite")) {
                banding = bindInviter(db, a, r.s("invite"));
                if (banding == 0) msg = "登录成功，邀请码无效";
            }
            return new StubServer.Ok(msg, loginData(db, a, type, banding));
        });

        s.route("register", r -> {
            String phone = r.s("phone");
            checkPhone(phone, r.s("pre"));
            String pwd = r.s("password");
            if (pwd.length() < 8 || pwd.length() > 16) throw new StubServer.Fail("密码长度为8-16位");
            if (r.has("password_confirm") && !pwd.equals(r.s("password_confirm"))) throw new StubServer.Fail("两次输入的密码不一致");
            Db.Account a = db.byPhone(phone);
            if (a != null && a.password != null) throw new StubServer.Fail("该手机号已注册");
            if (a == null) a = newUser(db, phone);
            if (r.has("pre")) a.pre = r.s("pre");
            a.password = pwd;
            return new StubServer.Ok("注册成功", null);
        });

        s.route("linkUser", r -> {
            int type = r.i("type");
            String key = type == 1 ? r.s("code") : type == 2 ? (r.has("openid") ? r.s("openid") : r.s("code")) : "";
            if (key.isEmpty()) throw new StubServer.Fail("授权信息无效");
            String identity = (type == 1 ? "wx:" : "qq:") + key;
            Long uid = db.identities.get(identity);
            if (uid != null) {
                Map<String, Object> data = loginData(db, db.accounts.get(uid), 2, 0);
                return new StubServer.Ok("登录成功", data);
            }
            String linkCode = db.randomHex(12);
            db.linkCodes.put(linkCode, identity);
            return new StubServer.Ok("请绑定手机号", m("type", 1, "link_code", linkCode));
        });

        s.route("tokenCheck", r -> {
            String sign = r.has("sign") ? r.s("sign") : r.token;
            if (sign == null || sign.isEmpty()) throw new StubServer.Fail(StubServer.ERR_NOT_TOKEN, "请先登录");
            if (db.byToken(sign) == null) throw new StubServer.Fail(StubServer.ERR_TOKEN_OVERTIME, "登录已失效，请重新登录");
            return new StubServer.Ok("登录有效", null);
        });
    }

    static Db.Account newUser(Db db, String phone) {
        Db.Account a = db.newAccount(phone);
        for (com.google.gson.JsonElement e : db.data.getAsJsonArray("newcomer_coupons")) db.giveCoupon(a, e.getAsJsonObject());
        db.message(a.uid, 1, 0, 1, 0, "", "欢迎来到早伴！新人优惠券已放入您的账户。");
        return a;
    }

    /** 1 bound now, 2 already bound, 0 no such code (or one's own). */
    static int bindInviter(Db db, Db.Account a, String code) {
        if (a.puid != 0) return 2;
        Db.Account inviter = db.byInvite(code);
        if (inviter == null || inviter.uid == a.uid || isLowerOf(db, inviter, a)) return 0;
        a.puid = inviter.uid;
        db.giveCoupon(a, db.data.getAsJsonObject("invite_coupon"));
        return 1;
    }

    /** true when x is in the team below top (so binding x's inviter to top would make a loop). */
    static boolean isLowerOf(Db db, Db.Account x, Db.Account top) {
        Db.Account cur = x;
        for (int i = 0; i < 100 && cur != null && cur.puid != 0; i++) {
            if (cur.puid == top.uid) return true;
            cur = db.accounts.get(cur.puid);
        }
        return false;
    }

    static Map<String, Object> loginData(Db db, Db.Account a, int type, int banding) {
        a.token = db.randomHex(16);
        a.lastSeen = System.currentTimeMillis();
        return m("token", a.token, "yxtoken", a.yxtoken, "uid", a.uid, "phone", a.phone, "avatar", a.avatar,
                "nickname", a.nickname, "type", type, "banding", banding, "auth", a.auth, "youth", a.youth,
                "kefu", db.serviceUid);
    }

    static void checkPhone(String phone, String pre) throws StubServer.Fail {
        if (phone.isEmpty()) throw new StubServer.Fail("请输入手机号");
        boolean china = pre.isEmpty() || pre.equals("+86") || pre.equals("86");
        if (china ? !phone.matches("1\\d{10}") : !phone.matches("\\d{5,15}")) throw new StubServer.Fail("手机号格式不正确");
    }

    static void checkSms(Db db, String phone, String code, boolean useUp) throws StubServer.Fail {
        if (code.isEmpty()) throw new StubServer.Fail("请输入验证码");
        Db.Sms sms = db.sms.get(phone);
        if (sms == null || sms.used) throw new StubServer.Fail("请先获取验证码");
        if (System.currentTimeMillis() - sms.millis > SMS_VALID_MILLIS) throw new StubServer.Fail("验证码已过期");
        if (!sms.code.equals(code)) throw new StubServer.Fail("验证码错误");
        if (useUp) sms.used = true;
    }
}
