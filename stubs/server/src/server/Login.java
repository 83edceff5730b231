package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * login/*: phone codes, register, log in (phone, weixin, sina), bind/change phone, passwords.
 * Passwords arrive as the app's MD5(password + phone) and are kept and compared as sent.
 * Login answers code 1, or 3 while the account has no nick yet (the app then asks for the profile),
 * 13 while a brand (type 1) or designer (type 2) account made by the staff has no profile yet, or 4
 * for a blocked account.
 */
public class Login implements Area {
    /** phone -> last code sent ("SMS": also printed to stderr). */
    static final Map<String, String> codes = new HashMap<>();

    /** The last code "texted" to phone, for tests that play the user reading the SMS (also GET /sms/inbox?phone=). */
    public static String lastCode(String phone) {
        synchronized (Db.class) {
            return codes.get(phone);
        }
    }

    static void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
    }

    static String phone(Req q, String field) {
        String p = q.p(field, "").trim();
        if (!p.matches("\\d{5,15}")) throw new Fail("手机号格式不正确");
        return p;
    }

    /** HZUserInfo of a fresh session for u. */
    static Map<String, Object> session(User u) {
        Map<String, Object> m = u.json(u);
        m.put("hhz_token", Db.login(u));
        m.put("expire", Db.TOKEN_LIFE);
        return m;
    }

    static Object loggedIn(User u) {
        if (u.banned) return Reply.env(4, "该账号已被封禁", null);
        if (u.nick().isEmpty()) return Reply.env(3, "请完善个人资料", session(u));
        boolean pro = "1".equals(u.info.get("type")) || "2".equals(u.info.get("type"));
        return pro && AppInit.empty(u, "profile") ? Reply.env(13, "请完善认证资料", session(u)) : session(u);
    }

    @Override
    public void register(Routes r) {
        r.on("login/identifyingCode", q -> {
            String phone = phone(q, "phone");
            int type = q.i("identifying_type", 1);
            if (type == 1 && Db.byPhone(phone) != null) throw new Fail("该手机号已注册");
            if (type == 2 && Db.byPhone(phone) == null) throw new Fail("该手机号未注册");
            String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            codes.put(phone, code);
            System.err.println("[server] SMS to +" + q.p("country_code", "86") + " " + phone + ": code " + code);
            return "";
        });
        r.on("login/confirmCode", q -> {
            checkCode(q.p("phone"), q.p("code"));
            return "";
        });
        r.on("login/phoneRegister", q -> {
            String phone = phone(q, "phone");
            checkCode(phone, q.p("code"));
            if (Db.byPhone(phone) != null) throw new Fail("该手机号已注册");
            if (q.p("password", "").isEmpty()) throw new Fail("请设置密码");
            User u = Db.newUser();
            u.phone = phone;
            u.password = q.p("password");
            codes.remove(phone);
            return loggedIn(u);
        });
        r.on("login/login", q -> {
            String type = q.p("type", "phone");
            User u;
            if ("phone".equals(type)) {
                u = Db.byPhone(q.p("phone", "").trim());
                if (u == null || u.password == null || !u.password.equals(q.p("password"))) throw new Fail("手机号或密码错误");
            } else if ("weixin".equals(type)) {
                Map<String, Object> wx = Weixin.account(q.p("access_token"), q.p("openid"));
                if (wx == null) throw new Fail("微信授权已失效，请重试");
                String id = String.valueOf(wx.get("unionid"));
                u = find(id, true);
                if (u == null) {
                    u = Db.newUser();
                    u.weixin = id;
                    u.info.put("avatar", String.valueOf(wx.get("headimgurl")));
                }
            } else if ("sina".equals(type)) {
                String id = q.p("sina_uid", "");
                if (id.isEmpty() || q.p("access_token", "").isEmpty()) throw new Fail("微博授权失败");
                u = find(id, false);
                if (u == null) {
                    u = Db.newUser();
                    u.sina = id;
                }
            } else throw new Fail("不支持的登录方式");
            return loggedIn(u);
        });
        r.on("login/bindPhone", q -> {
            User me = q.me();
            String phone = phone(q, "phone");
            checkCode(phone, q.p("code"));
            if (Db.byPhone(phone) != null) throw new Fail("该手机号已被绑定");
            me.phone = phone;
            me.password = q.p("password");
            codes.remove(phone);
            return "";
        });
        r.on("login/changePhoneNumber", q -> {
            User me = q.me();
            String phone = phone(q, "new_phone");
            if (me.phone == null || !me.phone.equals(q.p("phone"))) throw new Fail("原手机号不正确");
            checkCode(phone, q.p("code"));
            if (Db.byPhone(phone) != null) throw new Fail("该手机号已被绑定");
            me.phone = phone;
            codes.remove(phone);
            return "";
        });
        r.on("login/checkPwd", q -> {
            User me = q.me();
            if (me.phone == null || !me.phone.equals(q.p("phone")) || !q.p("password", "").equals(me.password)) throw new Fail("密码错误");
            return "";
        });
        r.on("login/changePassword", q -> {
            User me = q.me();
            if (me.password == null || !me.password.equals(q.p("password"))) throw new Fail("原密码错误");
            if (q.p("new_password", "").isEmpty()) throw new Fail("请输入新密码");
            me.password = q.p("new_password");
            return me.json(me);
        });
        r.on("login/retrievePassword", q -> {
            String phone = phone(q, "phone");
            checkCode(phone, q.p("code"));
            User u = Db.byPhone(phone);
            if (u == null) throw new Fail("该手机号未注册");
            if (q.p("password", "").isEmpty()) throw new Fail("请设置密码");
            u.password = q.p("password");
            codes.remove(phone);
            return session(u);
        });
        r.on("sms/inbox", q -> codes.get(q.p("phone", "")));
        r.on("default_foreign_code", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code2country", Db.seedList("country_codes"));
            return m;
        });
    }

    static User find(String id, boolean weixin) {
        for (User u : Db.users.values()) if (id.equals(weixin ? u.weixin : u.sina)) return u;
        return null;
    }
}
