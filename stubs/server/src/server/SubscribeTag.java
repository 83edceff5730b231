package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Feed tags (seed "feed_tags", grouped) and the caller's subscriptions (User.tags). */
public class SubscribeTag implements Area {
    /** FeedTag for me. */
    static Map<String, Object> tag(Map<String, Object> t, User me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feed_tag_id", t.get("feed_tag_id"));
        m.put("name", t.get("name"));
        m.put("is_subscribed", me != null && me.tags.contains(String.valueOf(t.get("feed_tag_id"))) ? 1 : 0);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> all() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : Db.seedList("feed_tags")) l.addAll((List<Map<String, Object>>) g.get("tag_list"));
        return l;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Routes r) {
        r.on("SubscribeTag/tagList", q -> {
            User me = q.user();
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : Db.seedList("feed_tags")) {
                List<Object> tags = new ArrayList<>();
                for (Map<String, Object> t : (List<Map<String, Object>>) g.get("tag_list")) tags.add(tag(t, me));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("main_name", g.get("main_name"));
                m.put("tag_list", tags);
                groups.add(m);
            }
            return java.util.Collections.singletonMap("tags", groups);
        });
        r.on("SubscribeTag/recommend", q -> {
            User me = q.user();
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> t : all()) if (Boolean.TRUE.equals(t.get("recommend"))) tags.add(tag(t, me));
            return java.util.Collections.singletonMap("tags", tags);
        });
        r.on("SubscribeTag/scribeTag", q -> {
            User me = q.me();
            List<String> known = new ArrayList<>();
            for (Map<String, Object> t : all()) known.add(String.valueOf(t.get("feed_tag_id")));
            me.tags.clear();
            // The app sends the ids as a list's text, e.g. "[3, 7]".
            for (String id : q.p("tag_ids", "").replaceAll("[\\[\\]\\s]", "").split(",")) if (known.contains(id)) me.tags.add(id);
            return "订阅标签成功";
        });
    }
}
