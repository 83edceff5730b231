package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Activity/*: the events (seed "activities", their photos in Photos with activity_id): the "interesting
 * events" list (NewInterestingActivity), the event pages (listing2_0, activity_list), one event's
 * detail (detail1_3) and its photos, latest (listing1_3) or hottest (hot_listing1_3) first.
 */
public class Activities implements Area {
    /**
     * Page size for listing2_0, and the default limit of the photo pages.
     */
    static final int PAGE = 20;
    /** Cover addresses that carry the picture's size as the app reads it (ui/BitmapUtils), by seed image name. */
    static final Map<String, String> covers = new HashMap<>();

    /**
     * Compares ids as strings, so a numeric activity_id in the seed still matches the string
     * request parameter; a missing id ends the request with Fail code 9.
     */
    static Map<String, Object> get(String id) {
        for (Map<String, Object> a : Db.seedList("activities")) if (String.valueOf(a.get("activity_id")).equals(id)) return a;
        throw new Fail(9, "活动不存在");
    }

    static String cover(Map<String, Object> a) {
        String img = String.valueOf(a.get("img"));
        // The first lookup of an image name saves the seed file through Db.saveFile. A name not
        // found in Db.files falls back to Db.FILES plus the name. Either address is cached, so
        // later calls neither save nor look up again.
        return covers.computeIfAbsent(img, k -> {
            Object[] f = Db.files.get(k);
            return f == null ? Db.FILES + k : Db.saveFile(k, (String) f[0], (byte[]) f[1]);
        });
    }

    /** InjoyActivity's fields. */
    static Map<String, Object> info(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"activity_id", "title", "content", "status", "start_time", "end_time"}) m.put(k, a.get(k));
        m.put("html_content", a.get("content"));
        m.put("cover_pic_url", cover(a));
        m.put("cover_pic_2_0_url", cover(a));
        // Counts all of the event's photos.
        m.put("hot_photo_num", photos(a).size());
        return m;
    }

    /** The event's photos, newest first. */
    static List<Map<String, Object>> photos(Map<String, Object> a) {
        List<Map<String, Object>> l = new ArrayList<>();
        // Inserting at index 0 reverses the map's iteration order: photos met as p1, p2, p3 come
        // out p3, p2, p1.
        for (Map<String, Object> p : Photos.photos.values()) if (String.valueOf(a.get("activity_id")).equals(p.get("activity_id"))) l.add(0, p);
        return l;
    }

    static Map<String, Object> counter(Map<String, Object> a) {
        Map<String, Object> c = new LinkedHashMap<>();
        int like = 0, comment = 0, favorite = 0;
        // Sums the per-photo counts; for example, two photos with 3 and 1 likes give like 4.
        for (Map<String, Object> p : photos(a)) {
            String id = (String) p.get("id");
            like += InteractionLike.count(id);
            comment += Comments.count(id);
            favorite += InteractionFavorite.count(id);
        }
        c.put("photo_count", photos(a).size());
        c.put("like", like);
        c.put("comment", comment);
        c.put("favorite", favorite);
        return c;
    }

    /** InjoyActivityInfo: a page of the event's photos after start_id (latest: a photo id; hot: a position). */
    static Map<String, Object> page(Req q, boolean hot) {
        Map<String, Object> a = get(q.p("activity_id"));
        List<Map<String, Object>> l = photos(a);
        // A limit of zero or less is raised to 1, so a page always asks for at least one row.
        int limit = Math.max(1, q.i("limit", PAGE)), from = 0;
        String start = q.p("start_id", "");
        if (hot) {
            // Hot pages sort by Photos.heat, highest first, and treat start_id as a position.
            // Latest pages treat start_id as a photo id and start just after it; an id that is not
            // found leaves from at 0, so the list starts again from the top.
            l.sort((x, y) -> Photos.heat(y) - Photos.heat(x));
            from = Math.max(0, q.i("start_id", 0));
        } else if (!start.isEmpty()) {
            for (int i = 0; i < l.size(); i++) if (start.equals(l.get(i).get("id"))) from = i + 1;
        }
        // Keeps a position past the end from making subList throw; it yields an empty page
        // instead.
        from = Math.min(from, l.size());
        int to = Math.min(l.size(), from + limit);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : l.subList(from, to)) rows.add(Photos.json(p, q.user()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activity", info(a));
        m.put("rows", rows);
        m.put("count", rows.size());
        m.put("total", l.size());
        // The next start_id: for hot pages, the end position. For example, with 45 photos, start
        // 40 and limit 20, the page covers 40 to 44, last_id is "45" and is_over is 1. For latest
        // pages it is the last row's id, or the incoming start_id when the page is empty.
        m.put("last_id", hot ? String.valueOf(to) : to > from ? l.get(to - 1).get("id") : start);
        m.put("is_over", to >= l.size() ? 1 : 0);
        return m;
    }

    @Override
    public void register(Routes r) {
        r.on("Activity/NewInterestingActivity", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Recommend.open()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("banner", cover(a));
                m.put("title", a.get("title"));
                m.put("sub_title", a.get("content"));
                m.put("link_dest", "hhz://activity:" + a.get("activity_id"));
                rows.add(m);
            }
            // The wrapping map cannot be changed after it is returned.
            return java.util.Collections.singletonMap("rows", rows);
        });
        r.on("Activity/activity_list", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Db.seedList("activities")) {
                Map<String, Object> m = info(a);
                // The list view drops html_content, which info copies from content.
                m.remove("html_content");
                rows.add(m);
            }
            return rows;
        });
        r.on("Activity/listing2_0", q -> {
            List<Map<String, Object>> all = Db.seedList("activities");
            // Pages are numbered from 1, and anything lower counts as 1. For example, page 3 of 45
            // events starts at 40, shows 5 rows and sets is_over because 60 ≥ 45; a page past the
            // end gives no rows.
            int page = Math.max(1, q.i("page", 1)), from = Math.min(all.size(), (page - 1) * PAGE);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : all.subList(from, Math.min(all.size(), from + PAGE))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("activity_info", info(a));
                m.put("counter", counter(a));
                Set<String> joined = new LinkedHashSet<>();
                List<Object> users = new ArrayList<>(), pics = new ArrayList<>();
                for (Map<String, Object> p : photos(a)) {
                    User u = Db.user((String) p.get("uid"));
                    // Takes up to five distinct uploaders in photo order, skipping uids that
                    // Db.user does not know. The cover list takes the first three photos and uses
                    // one pic_url for both sizes.
                    if (u != null && joined.add(u.uid) && users.size() < 5) users.add(u.json(q.user()));
                    if (pics.size() < 3) {
                        Map<String, Object> c = new LinkedHashMap<>();
                        c.put("o_nphone", p.get("pic_url"));
                        c.put("sq_thumb", p.get("pic_url"));
                        pics.add(c);
                    }
                }
                m.put("join_user_list", users);
                m.put("cover_pic_list", pics);
                rows.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows);
            m.put("is_over", from + PAGE >= all.size() ? 1 : 0);
            return m;
        });
        r.on("Activity/detail1_3", q -> {
            Map<String, Object> a = get(q.p("activity_id"));
            Map<String, Object> m = new LinkedHashMap<>(), info = info(a);
            m.put("activity_info", info);
            m.put("counter", counter(a));
            // The share link is built from the event id; its picture is the cover address that
            // info already worked out.
            m.put("share_info", Db.share("activity", (String) info.get("activity_id"), String.valueOf(a.get("title")),
                    String.valueOf(a.get("content")), "https://m.homeapp.example/activity/" + info.get("activity_id"), (String) info.get("cover_pic_url")));
            return m;
        });
        r.on("Activity/listing1_3", q -> page(q, false));
        r.on("Activity/hot_listing1_3", q -> page(q, true));
    }
}
