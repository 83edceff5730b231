package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (DESIGN.md "The server stand-in"): JDK only, state in memory (Db),
 * seeded from stubs/server/seed.json. It listens on 127.0.0.1 port 80 (http) and 443 (https) for
 * every name in stubs/server/hosts, the file that -Djdk.net.hosts.file points the app's JVM at.
 * The https certificate (SAN: those names) is made once with keytool in target/server/server.p12,
 * and trusted through target/server/trust.p12 (PKCS12, password changeit), which start() makes
 * before it returns and names in javax.net.ssl.trustStore* when those properties are unset.
 *
 * Adding an area: put a public class with a no-argument constructor in package server
 * (stubs/server/src/server/Xxx.java) that implements Area and registers its routes, e.g.
 *   public class Photos implements Area { public void register(Routes r) {
 *       r.on("Photos/detail1_8", q -> { User me = q.user(); ...; return data; }); } }
 * start() finds it on its own; nothing else is edited. A route is "<Area>/<method>" as Api.java
 * names it (case does not matter; /index.php/Home/ is dropped), or the bare path on the other hosts
 * ("common_set", "sns/userinfo"). A handler returns the envelope's data (code 1) or a Reply, and
 * throws Fail for an error envelope. Handlers run one at a time. Unknown routes answer 404 with
 * code 0 and are logged to stderr.
 */
public final class Server {
    private static Server running;
    final Routes routes = new Routes();

    public static void main(String[] args) {
        start();
        System.err.println("[server] listening on 127.0.0.1:" + port("http", 80) + " and :" + port("https", 443));
    }

    /** Starts the stand-in once per class loader; later calls return the same instance. */
    public static synchronized Server start() {
        if (running != null) return running;
        try {
            Path home = Paths.get(System.getProperty("server.home", "stubs/server")).toAbsolutePath();
            Path out = Paths.get(System.getProperty("server.out", "target/server")).toAbsolutePath();
            Files.createDirectories(out);
            List<String> names = hosts(home.resolve("hosts"));
            Path keys = out.resolve("server.p12"), trust = out.resolve("trust.p12"), made = out.resolve("names.txt");
            String sig = String.join(",", names);
            if (!Files.exists(keys) || !Files.exists(trust) || !Files.exists(made)
                    || !sig.equals(new String(Files.readAllBytes(made), StandardCharsets.UTF_8))) {
                Files.deleteIfExists(keys);
                Files.deleteIfExists(trust);
                StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
                for (String n : names) san.append(",dns:").append(n);
                keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=stand-in", "-ext", san.toString(), "-keystore", keys.toString(), "-storetype", "PKCS12",
                        "-storepass", "changeit", "-keypass", "changeit");
                Path cert = out.resolve("server.crt");
                keytool("-exportcert", "-rfc", "-alias", "server", "-file", cert.toString(), "-keystore", keys.toString(),
                        "-storetype", "PKCS12", "-storepass", "changeit");
                keytool("-importcert", "-noprompt", "-alias", "stand-in", "-file", cert.toString(), "-keystore", trust.toString(),
                        "-storetype", "PKCS12", "-storepass", "changeit");
                Files.write(made, sig.getBytes(StandardCharsets.UTF_8));
            }
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", trust.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            Db.load(home.resolve("seed.json"));
            Server s = new Server();
            for (Area a : areas()) a.register(s.routes);
            s.listen(keys);
            running = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in failed to start", e);
        }
    }

    private static int port(String kind, int def) {
        return Integer.getInteger("server." + kind + ".port", def);
    }

    private static List<String> hosts(Path file) throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < f.length; i++) names.add(f[i]);
        }
        return names;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        File kt = new File(System.getProperty("java.home"), "bin/keytool");
        List<String> cmd = new ArrayList<>();
        cmd.add(kt.exists() ? kt.getPath() : "keytool");
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(Req.read(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + log);
    }

    /** Every public class of package server implementing Area, found beside Server.class (directory or jar). */
    private static List<Area> areas() throws Exception {
        ClassLoader cl = Server.class.getClassLoader();
        URL self = cl.getResource("server/Server.class");
        List<String> classes = new ArrayList<>();
        if ("jar".equals(self.getProtocol())) {
            String jar = URLDecoder.decode(self.getPath().substring(5, self.getPath().indexOf('!')), "UTF-8");
            try (JarFile j = new JarFile(jar)) {
                for (Enumeration<JarEntry> e = j.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.matches("server/[^/$]+\\.class")) classes.add(n.substring(7, n.length() - 6));
                }
            }
        } else {
            for (String n : new File(self.toURI()).getParentFile().list())
                if (n.matches("[^$]+\\.class")) classes.add(n.substring(0, n.length() - 6));
        }
        Collections.sort(classes);
        List<Area> areas = new ArrayList<>();
        for (String n : classes) {
            Class<?> c = Class.forName("server." + n, true, cl);
            if (Area.class.isAssignableFrom(c) && !c.isInterface()) areas.add((Area) c.getConstructor().newInstance());
        }
        return areas;
    }

    private void listen(Path keys) throws Exception {
        InetAddress lo = InetAddress.getByName(System.getProperty("server.ip", "127.0.0.1"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            ks.load(in, "changeit".toCharArray());
        }
        // SunJSSE by name: under Robolectric, Conscrypt is the first provider.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, port("http", 80)), 64);
            serve(http);
        } catch (BindException e) {
            System.err.println("[server] http port busy (another stand-in running?): " + e.getMessage());
        }
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, port("https", 443)), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            serve(https);
        } catch (BindException e) {
            System.err.println("[server] https port busy (another stand-in running?): " + e.getMessage());
        }
    }

    private void serve(HttpServer s) {
        s.createContext("/", this::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        s.start();
    }

    private void handle(HttpExchange x) throws IOException {
        Reply r;
        try {
            Req q = new Req(x);
            if (Boolean.getBoolean("server.verbose")) System.err.println("[server] " + q.method + " " + q.host + q.path + " " + q.params.keySet());
            Routes.Handler h = routes.get(q.route);
            Reply file = q.path.startsWith("/upload/") ? Db.file(q.path.substring(8)) : null;
            if (file != null) r = file;
            else if (h == null) {
                System.err.println("[server] no route for " + q.method + " " + q.host + q.path + " (" + q.route + ")");
                r = Reply.env(0, "no such endpoint: " + q.route, null);
                r = new Reply(404, r.type, r.body);
            } else {
                Object o;
                synchronized (Db.class) {
                    try {
                        o = h.handle(q);
                    } catch (Fail f) {
                        o = Reply.env(f.code, f.getMessage(), null);
                    }
                }
                r = o instanceof Reply ? (Reply) o : Reply.env(1, "OK", o);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = Reply.env(0, "server error: " + e, null);
            r = new Reply(500, r.type, r.body);
        }
        x.getResponseHeaders().set("Content-Type", r.type);
        x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(r.body);
        }
    }
}
