package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request: query, form-encoded and multipart fields merged in params (body wins), file parts in files. */
public final class Req {
    public final String method, host, path, route;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    final HttpExchange x;

    /** An uploaded file part. */
    public static final class Part {
        public final String filename, type;
        public final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    Req(HttpExchange x) throws IOException {
        this.x = x;
        method = x.getRequestMethod();
        String h = x.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceAll(":\\d+$", "");
        path = x.getRequestURI().getRawPath();
        route = Routes.key(URLDecoder.decode(path, "UTF-8"));
        form(x.getRequestURI().getRawQuery());
        byte[] body = read(x.getRequestBody());
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1));
        else if (body.length > 0 && !type.startsWith("application/json")) form(new String(body, StandardCharsets.UTF_8));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8");
            params.put(k, e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int i = find(b, d, 0); i >= 0; ) {
            int start = i + d.length;
            if (start + 1 >= b.length || b[start] == '-') break;
            int next = find(b, d, start), head = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(b, head + 4, next - 2);
            String name = attr(h, "(?:^|;)\\s*name"), file = attr(h, "filename");
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(h);
            if (name != null && file != null) files.put(name, new Part(file, t.find() ? t.group(1).trim() : "application/octet-stream", part));
            else if (name != null) params.put(name, new String(part, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?im)" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int find(byte[] b, byte[] d, int from) {
        outer:
        for (int i = from; i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The field, or null when it was not sent. */
    public String p(String k) {
        return params.get(k);
    }

    /** The field, or def when it was not sent or is empty. */
    public String p(String k, String def) {
        String v = params.get(k);
        return v == null || v.isEmpty() ? def : v;
    }

    public int i(String k, int def) {
        try {
            return Integer.parseInt(p(k, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return x.getRequestHeaders().getFirst(name);
    }

    /** The token as the app sends it: field hhz_token (form, query or multipart), else header hhz_token, token or Authorization. */
    public String token() {
        String t = p("hhz_token", null);
        if (t == null) t = header("hhz_token");
        if (t == null) t = header("token");
        if (t == null && header("Authorization") != null) t = header("Authorization").replaceFirst("(?i)^bearer\\s+", "");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The logged-in user, or null. */
    public User user() {
        return Db.byToken(token());
    }

    /** The logged-in user; else the reply is code 2 (not logged in). */
    public User me() {
        User u = user();
        if (u == null) throw new Fail(2, "请先登录");
        return u;
    }
}
