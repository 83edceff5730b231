package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Dynamic/index2_0: the Feed tab (FeedsListInfo), newest first, FEED_PAGE entries a page after
 * start_id. type 3: what followed users published; 4: objects carrying a tag whose name the caller
 * subscribed to (SubscribeTag); 1: both, and the caller's own. Each entry shows its object as the
 * area that stores it does (views); an object that is gone is left out.
 */
public class DynamicIndex implements Area {
    static final int FEED_PAGE = 10;
    /** Db.feed type -> FeedNewInfo type code and field prefix. */
    static final String[][] KINDS = {{"photo", "11"}, {"article", "21"}, {"question", "41"}, {"answer", "44"}, {"blank", "51"}};

    /**
     * How the area that stores a kind of Db.feed object shows one in the feed: kind -> (id, viewer)
     * -> its entity JSON (FeedNewInfo's <kind>_data), null when gone. Kinds without one are left out.
     */
    public static final Map<String, BiFunction<String, User, Map<String, Object>>> views = new HashMap<>();

    static Map<String, Object> view(String kind, String id, User viewer) {
        BiFunction<String, User, Map<String, Object>> v = views.get(kind);
        return v == null || id == null ? null : v.apply(id, viewer);
    }

    /** A photo (RowsInfo) as viewer sees it, or null. */
    static Map<String, Object> photo(String id, User viewer) {
        return view("photo", id, viewer);
    }

    /** The picture address of a RowsInfo. */
    @SuppressWarnings("unchecked")
    static String picUrl(Map<String, Object> photo) {
        Object info = photo.get("photo_info");
        Object url = info instanceof Map ? ((Map<String, Object>) info).get("pic_url") : null;
        return url == null ? "" : url.toString();
    }

    /** Every text of the object (tags, title, description), to match subscribed tags against. */
    static boolean mentions(Object o, String word) {
        if (o instanceof Map) {
            for (Object v : ((Map<?, ?>) o).values()) if (mentions(v, word)) return true;
        } else if (o instanceof List) {
            for (Object v : (List<?>) o) if (mentions(v, word)) return true;
        } else if (o instanceof String) {
            return ((String) o).contains(word);
        }
        return false;
    }

    static List<String> subscribedNames(User me) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> t : SubscribeTag.all())
            if (me.tags.contains(String.valueOf(t.get("feed_tag_id")))) names.add(String.valueOf(t.get("name")));
        return names;
    }

    @Override
    public void register(Routes r) {
        views.put("photo", (id, viewer) -> Photos.photos.containsKey(id) ? Photos.json(Photos.photos.get(id), viewer) : null);
        views.put("article", (id, viewer) -> {
            Map<String, Object> a = Db.articles.get(id);
            return a == null || !"1".equals(String.valueOf(a.get("status"))) ? null : ArticleRead.banner(a, viewer);
        });
        views.put("answer", (id, viewer) -> Db.answers.containsKey(id) ? Answer.json(Db.answers.get(id), viewer) : null);
        views.put("blank", (id, viewer) -> {
            Map<String, Object> b = Db.blanks.get(id), m = new LinkedHashMap<>();
            if (b == null || !"1".equals(String.valueOf(b.get("status")))) return null;
            User author = Db.user((String) b.get("uid"));
            m.put("user_info", author == null ? null : author.json(viewer));
            m.put("blank_info", b);
            return m;
        });
        r.on("Dynamic/index2_0", q -> {
            User me = q.me();
            int type = q.i("type", 1);
            long before = Long.MAX_VALUE;
            if (!q.p("start_id", "").isEmpty()) before = Long.parseLong(q.p("start_id").trim());
            List<String> tags = subscribedNames(me);
            List<Object> feeds = new ArrayList<>();
            boolean more = false;
            for (int i = Db.feed.size() - 1; i >= 0; i--) {
                Map<String, Object> e = Db.feed.get(i);
                if (Long.parseLong((String) e.get("id")) >= before) continue;
                String code = null;
                for (String[] k : KINDS) if (k[0].equals(e.get("type"))) code = k[1];
                if (code == null) continue;
                Map<String, Object> obj = view((String) e.get("type"), (String) e.get("obj_id"), me);
                if (obj == null) continue;
                boolean followed = me.following.contains(e.get("uid")), own = me.uid.equals(e.get("uid")), subscribed = false;
                for (String t : tags) subscribed |= mentions(obj, t);
                if (!(type == 3 ? followed : type == 4 ? subscribed : followed || own || subscribed)) continue;
                if (feeds.size() == FEED_PAGE) {
                    more = true;
                    break;
                }
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("type", Integer.parseInt(code));
                f.put("feed_id", e.get("id"));
                f.put(e.get("type") + "_id", e.get("obj_id"));
                f.put(e.get("type") + "_data", obj);
                feeds.add(f);
            }
            Map<String, Object> rows = new LinkedHashMap<>();
            rows.put("feeds", feeds);
            rows.put("recommend_banner", new ArrayList<>());
            rows.put("recommend_list", new ArrayList<>());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows);
            m.put("is_over", more ? 0 : 1);
            return m;
        });
    }
}
