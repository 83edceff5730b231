package server;

import java.util.HashMap;
import java.util.Map;

/**
 * WebLogin/scanQrCode: the web site shows a QR code holding a login token (newCode(), what the web
 * page asks for); the app scans it and sends it with the user's hhz_token, which logs that web page in
 * as the user (loggedIn). A token works once and for 5 minutes.
 */
public class WebLogin implements Area {
    static final int LIFE = 300;
    /** token -> {uid or null, expiry}. */
    static final Map<String, Object[]> codes = new HashMap<>();

    /** A fresh token for a web page's QR code. */
    public static String newCode() {
        synchronized (Db.class) {
            String t = Db.random(24);
            codes.put(t, new Object[]{null, Db.now() + LIFE});
            return t;
        }
    }

    /** The uid the web page with token is logged in as, or null. */
    public static String loggedIn(String token) {
        synchronized (Db.class) {
            Object[] c = codes.get(token);
            return c == null ? null : (String) c[0];
        }
    }

    @Override
    public void register(Routes r) {
        r.on("WebLogin/scanQrCode", q -> {
            User me = q.me();
            Object[] c = codes.get(q.p("token", ""));
            if (c == null || (Long) c[1] < Db.now()) throw new Fail("二维码已失效，请刷新网页重试");
            if (c[0] != null) throw new Fail("二维码已被使用，请刷新网页重试");
            c[0] = me.uid;
            return "登录成功";
        });
    }
}
