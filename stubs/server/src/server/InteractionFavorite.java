package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Favourites: Interaction/favorite and cancel_favorite (obj_type 1 photo, 2 article, 3 guide, 4
 * answer, 5 diary), photo/favorite and unfavorite (a photo), and the list of favourite articles,
 * guides and diaries. Each favourite: {uid, obj_type, obj_id, time}; newest last.
 */
public class InteractionFavorite implements Area {
    public static final List<Map<String, Object>> favorites = new ArrayList<>();
    /** obj_type -> the card (BannerArticle, BannerGuide, BlankInfo) of an object as viewer sees it, null when gone. */
    public static final Map<String, BiFunction<String, User, Object>> cards = new LinkedHashMap<>();
    static final String[] CARD = {"", "", "article", "guide", "", "blank"};

    public static boolean has(User u, String objId) {
        return u != null && find(u.uid, objId) != null;
    }

    static Map<String, Object> find(String uid, String objId) {
        for (Map<String, Object> f : favorites) if (f.get("uid").equals(uid) && f.get("obj_id").equals(objId)) return f;
        return null;
    }

    public static int count(String objId) {
        int n = 0;
        for (Map<String, Object> f : favorites) if (f.get("obj_id").equals(objId)) n++;
        return n;
    }

    /** The favourites of uid of the given types, newest first. */
    public static List<Map<String, Object>> of(String uid, String... types) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : favorites)
            if (f.get("uid").equals(uid) && java.util.Arrays.asList(types).contains(f.get("obj_type"))) l.add(0, f);
        return l;
    }

    public static void add(User me, String type, String objId) {
        if ("1".equals(type)) Photos.get(objId);
        if (objId.isEmpty()) throw new Fail("参数错误");
        if (find(me.uid, objId) != null) return;
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", me.uid);
        f.put("obj_type", type);
        f.put("obj_id", objId);
        f.put("time", Db.now());
        favorites.add(f);
        Db.notice(Db.user(Comments.owner(objId)), me, "favorite", objId, "");
    }

    /** Drops the favourite; a photo also leaves me's idea books. */
    public static void remove(User me, String objId) {
        favorites.remove(find(me.uid, objId));
        IdeaBook.uncollect(me, objId);
    }

    @Override
    public void register(Routes r) {
        String[][] counts = {{"favorite_photo", "1"}, {"favorite_article", "2"}, {"favorite_guide", "3"}, {"favorite_answer", "4"},
                {"collected_article", "2", "3", "5"}, {"favorite", "1", "2", "3", "4", "5"}};
        for (String[] c : counts) Db.counts.put(c[0], u -> of(u.uid, java.util.Arrays.copyOfRange(c, 1, c.length)).size());
        Db.counts.put("befavorited", u -> {
            int n = 0;
            for (Map<String, Object> p : Photos.of(u.uid)) n += count((String) p.get("id"));
            return n;
        });
        r.on("Interaction/favorite", q -> {
            add(q.me(), q.p("obj_type", ""), q.p("obj_id", ""));
            return "";
        });
        r.on("Interaction/cancel_favorite", q -> {
            remove(q.me(), q.p("obj_id", ""));
            return "";
        });
        r.on("photo/favorite", q -> {
            add(q.me(), "1", q.p("photo_id", ""));
            return "";
        });
        r.on("photo/unfavorite", q -> {
            remove(q.me(), q.p("photo_id", ""));
            return "";
        });
        r.on("interaction/favorite_article_list2_0", q -> {
            User u = Db.user(q.p("uid", q.me().uid));
            if (u == null) throw new Fail("用户不存在");
            List<Object> rows = new ArrayList<>();
            boolean started = q.p("start_id", "").isEmpty();
            int more = 0;
            for (Map<String, Object> f : of(u.uid, "2", "3", "5")) {
                String type = (String) f.get("obj_type"), id = (String) f.get("obj_id");
                if (!started) {
                    started = id.equals(q.p("start_id"));
                    continue;
                }
                Object card = cards.containsKey(type) ? cards.get(type).apply(id, q.user()) : null;
                if (card == null) continue;
                if (rows.size() == 20) {
                    more = 1;
                    break;
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("type", Integer.parseInt(type));
                d.put(CARD[Integer.parseInt(type)], card);
                d.put("id", id);
                rows.add(d);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows);
            m.put("is_over", more == 1 ? 0 : 1);
            m.put("last_id", rows.isEmpty() ? "" : ((Map<?, ?>) rows.get(rows.size() - 1)).get("id"));
            return m;
        });
    }
}
