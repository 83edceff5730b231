package server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The route table that every Area fills: "<Area>/<method>" (or a bare path such as "common_set") to a handler. */
public final class Routes {
    /** Returns the envelope's data (Map, List, String, Number, Boolean or null) or a Reply; throws Fail for an error envelope. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    final Map<String, Handler> map = new HashMap<>();

    public void on(String route, Handler h) {
        if (map.put(key(route), h) != null) throw new IllegalStateException("route registered twice: " + route);
    }

    Handler get(String key) {
        Handler h = map.get(key);
        // A page path such as "blank_detail/1001.html" falls back to the handler of "blank_detail/*".
        int slash = key.lastIndexOf('/');
        return h != null || slash < 0 ? h : map.get(key.substring(0, slash) + "/*");
    }

    /** "/index.php/Home/Member//get_userinfo/" and "member/get_userinfo" both give "member/get_userinfo". */
    static String key(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("index.php/")) p = p.substring(10);
        if (p.startsWith("home/")) p = p.substring(5);
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
