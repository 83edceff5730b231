package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Statistics posts (Sensorsdata track/log on the track hosts, stat.example clicks, push and share counts): kept as sent and counted by event. */
public class Stats implements Area {
    /** event -> times received, e.g. "page_view", "button_click", "click:photo:1", "push_open". */
    public static final Map<String, Integer> counts = new TreeMap<>();

    /** Every statistics request as sent: its fields, and "route" (e.g. "sensorsdata/track", "" for stat.example). */
    public static final List<Map<String, String>> received = new ArrayList<>();

    /** The requests received so far whose field key has value, oldest first. */
    public static List<Map<String, String>> received(String key, String value) {
        List<Map<String, String>> l = new ArrayList<>();
        synchronized (Db.class) {
            for (Map<String, String> m : received) if (value.equals(m.get(key))) l.add(m);
        }
        return l;
    }

    public static int count(String event) {
        synchronized (Db.class) {
            return counts.getOrDefault(event, 0);
        }
    }

    static Object add(Req q, String event) {
        Map<String, String> m = new LinkedHashMap<>(q.params);
        m.put("route", q.route);
        received.add(m);
        counts.merge(event, 1, Integer::sum);
        return "";
    }

    @Override
    public void register(Routes r) {
        r.on("Sensorsdata/track", q -> add(q, q.p("event", "track")));
        r.on("Sensorsdata/log", q -> add(q, q.p("event", "log")));
        r.on("", q -> add(q, "click:" + q.p("object", "") + ":" + q.p("type", "")));
        r.on("Statistics/pushArrive", q -> add(q, "push_arrive"));
        r.on("Statistics/pushOpen", q -> add(q, "push_open"));
        r.on("Stat/addShare1_14", q -> add(q, "share:" + q.p("platform", "")));
        r.on("Stat/share", q -> add(q, "share:" + q.p("platform", "")));
    }
}
