package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Recommend/* of the home tabs: recommendUser (DayAdminActivity: users with the most fans that the
 * caller does not follow yet), recommendPhoto (the photos published on a day, most liked first),
 * getSpecialBanner2_0 (the Discovery cards: activities open now), tagsForSearch2_0 and
 * hotTagForSearch2_0 (the gallery's tags: the feed tags of seed "feed_tags", the hot ones ordered
 * by how many stored photos carry them).
 */
public class RecommendHome implements Area {
    static final int CARDS = 10;

    /** Every stored photo (RowsInfo for viewer), newest first. */
    static List<Map<String, Object>> photos(User viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = Db.feed.size() - 1; i >= 0; i--) {
            Map<String, Object> e = Db.feed.get(i);
            if (!"photo".equals(e.get("type"))) continue;
            Map<String, Object> p = DynamicIndex.photo((String) e.get("obj_id"), viewer);
            if (p != null) {
                p.put("time", e.get("time"));
                l.add(p);
            }
        }
        return l;
    }

    @SuppressWarnings("unchecked")
    static int likes(Map<String, Object> photo) {
        Object c = photo.get("counter");
        Object n = c instanceof Map ? ((Map<String, Object>) c).get("like") : null;
        return n instanceof Number ? ((Number) n).intValue() : 0;
    }

    /** Photos whose photo_info mentions tag. */
    static int count(List<Map<String, Object>> photos, String tag) {
        int n = 0;
        for (Map<String, Object> p : photos) if (DynamicIndex.mentions(p.get("photo_info"), tag)) n++;
        return n;
    }

    static String day(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void register(Routes r) {
        r.on("Recommend/recommendUser", q -> {
            User me = q.user();
            List<User> l = new ArrayList<>();
            for (User u : Db.users.values())
                if (!u.banned && u != me && !u.nick().isEmpty() && (me == null || !me.following.contains(u.uid))) l.add(u);
            l.sort((a, b) -> b.fans.size() - a.fans.size());
            return MemberAuth.page("userlist", l, q.i("page", 1), me);
        });
        r.on("Recommend/recommendPhoto", q -> {
            String date = q.p("date", "");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("日期格式不正确");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : photos(q.user())) if (date.equals(day(((Number) p.remove("time")).longValue()))) rows.add(p);
            rows.sort((a, b) -> likes(b) - likes(a));
            return java.util.Collections.singletonMap("rows", rows);
        });
        r.on("Recommend/getSpecialBanner2_0", q -> {
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> a : Recommend.open()) {
                Map<String, Object> counter = new LinkedHashMap<>(), act = new LinkedHashMap<>(), card = new LinkedHashMap<>();
                counter.put("photo_count", a.get("tag") == null ? 0 : count(photos(null), (String) a.get("tag")));
                act.put("activity_info", a);
                act.put("counter", counter);
                act.put("join_user_list", new ArrayList<>());
                act.put("cover_pic_list", new ArrayList<>());
                card.put("type", 3);
                card.put("banner_id", "activity" + a.get("activity_id"));
                card.put("link", "hhz://activity:" + a.get("activity_id"));
                card.put("activity", act);
                cards.add(card);
            }
            int page = Math.max(1, q.i("page", 1)), from = (page - 1) * CARDS;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", cards.subList(Math.min(from, cards.size()), Math.min(from + CARDS, cards.size())));
            m.put("recommend_list", new ArrayList<>());
            m.put("is_over", from + CARDS >= cards.size() ? 1 : 0);
            return m;
        });
        r.on("Recommend/tagsForSearch2_0", q -> {
            List<Object> rows = new ArrayList<>(), tabs = new ArrayList<>();
            for (Map<String, Object> g : Db.seedList("feed_tags")) {
                List<Object> tags = new ArrayList<>();
                for (Object t : (List<?>) g.get("tag_list")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("tag", ((Map<?, ?>) t).get("name"));
                    item.put("index", tags.size());
                    tags.add(item);
                    rows.add(item.get("tag"));
                }
                Map<String, Object> group = new LinkedHashMap<>(), tab = new LinkedHashMap<>();
                group.put("group_name", g.get("main_name"));
                group.put("tags", tags);
                tab.put("tab_title", g.get("main_name"));
                tab.put("tag_group", java.util.Collections.singletonList(group));
                tabs.add(tab);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows);
            m.put("tags", tabs);
            return m;
        });
        r.on("Recommend/hotTagForSearch2_0", q -> {
            List<Map<String, Object>> photos = photos(null);
            List<String> rows = new ArrayList<>();
            for (Map<String, Object> t : SubscribeTag.all()) rows.add(String.valueOf(t.get("name")));
            Map<String, Integer> n = new java.util.HashMap<>();
            for (String t : rows) n.put(t, count(photos, t));
            rows.sort((a, b) -> n.get(b) - n.get(a));
            return java.util.Collections.singletonMap("rows", rows);
        });
    }
}
