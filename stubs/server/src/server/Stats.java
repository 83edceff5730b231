package server;

import java.util.Map;
import java.util.TreeMap;

/** Statistics posts (Sensorsdata track/log on the track hosts, stat.example clicks, push and share counts): accepted and counted by event. */
public class Stats implements Area {
    /** event -> times received, e.g. "page_view", "button_click", "click:photo:1", "push_open". */
    public static final Map<String, Integer> counts = new TreeMap<>();

    public static int count(String event) {
        synchronized (Db.class) {
            return counts.getOrDefault(event, 0);
        }
    }

    static Object add(String event) {
        counts.merge(event, 1, Integer::sum);
        return "";
    }

    @Override
    public void register(Routes r) {
        r.on("Sensorsdata/track", q -> add(q.p("event", "track")));
        r.on("Sensorsdata/log", q -> add(q.p("event", "log")));
        r.on("", q -> add("click:" + q.p("object", "") + ":" + q.p("type", "")));
        r.on("Statistics/pushArrive", q -> add("push_arrive"));
        r.on("Statistics/pushOpen", q -> add("push_open"));
        r.on("Stat/addShare1_14", q -> add("share:" + q.p("platform", "")));
        r.on("Stat/share", q -> add("share:" + q.p("platform", "")));
    }
}
