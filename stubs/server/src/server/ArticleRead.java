package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reading whole-house articles (Db.articles, which publishing fills; seed "articles" adds
 * published ones): the detail, deleting one's own, and the whole-house case lists with their
 * filters (articleSearchFilter, articleSelect, articleTags, Search/article2_3 and article2_5).
 */
public class ArticleRead implements Area {
    static final String[] ROOMS = {"一居", "两居", "三居", "四居及以上"};

    static Map<String, Object> map(Map<String, Object> a, String key) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) a.get(key);
        return m == null ? new LinkedHashMap<>() : m;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    /** A published article, or one's own draft; else code 9 (deleted). */
    static Map<String, Object> get(String id, User viewer) {
        Map<String, Object> a = id == null ? null : Db.articles.get(id);
        boolean mine = a != null && viewer != null && viewer.uid.equals(a.get("uid"));
        if (a == null || !mine && !"1".equals(str(a, "status"))) throw new Fail(9, "文章不存在或者已被删除");
        return a;
    }

    static List<Map<String, Object>> published() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.articles.values()) if ("1".equals(str(a, "status"))) l.add(a);
        Collections.reverse(l);
        return l;
    }

    @SuppressWarnings("unchecked")
    static int photoCount(Map<String, Object> a) {
        int n = 0;
        for (Object s : (List<Object>) a.getOrDefault("show_photo_info", Collections.emptyList()))
            n += ((List<Object>) ((Map<String, Object>) s).getOrDefault("show_pics", Collections.emptyList())).size();
        return n;
    }

    /** BannerArticle: a card of the article in lists. */
    static Map<String, Object> banner(Map<String, Object> a, User viewer) {
        Map<String, Object> head = map(a, "head_info"), house = map(a, "house_info"), info = new LinkedHashMap<>(), m = new LinkedHashMap<>();
        User author = Db.user((String) a.get("uid"));
        info.put("article_id", a.get("article_id"));
        info.put("title", head.get("title"));
        for (String k : new String[]{"house_construction", "house_size", "house_type"}) info.put(k, house.get(k));
        info.put("cover_pic_url", head.get("cover_pic_url"));
        info.put("cover_pic_2_0_url", head.get("cover_pic_url"));
        info.put("photo_count", photoCount(a));
        info.put("status", Integer.valueOf(str(a, "status")));
        info.put("is_example", "1".equals(str(a, "is_example")) ? 1 : 0);
        m.put("article_id", a.get("article_id"));
        m.put("author_uid", a.get("uid"));
        m.put("user_info", author == null ? null : author.json(viewer));
        m.put("article_info", info);
        return m;
    }

    static List<Object> banners(List<Map<String, Object>> l, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : l) out.add(banner(a, viewer));
        return out;
    }

    /** The spaces with their pictures, each picture with its counter (likes, favourites, comments of its photo). */
    @SuppressWarnings("unchecked")
    static List<Object> spaces(Map<String, Object> a) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) a.getOrDefault("show_photo_info", Collections.emptyList())) {
            Map<String, Object> space = new LinkedHashMap<>((Map<String, Object>) o);
            List<Object> pics = new ArrayList<>();
            for (Object p : (List<Object>) space.getOrDefault("show_pics", Collections.emptyList())) {
                Map<String, Object> pic = new LinkedHashMap<>((Map<String, Object>) p), counter = new LinkedHashMap<>();
                String id = str(pic, "photo_id").isEmpty() ? str(pic, "pic_id") : str(pic, "photo_id");
                counter.put("like", InteractionLike.count(id));
                counter.put("favorite", InteractionFavorite.count(id));
                counter.put("comment", Comments.count(id));
                pic.put("counter", counter);
                pics.add(pic);
            }
            space.put("show_pics", pics);
            out.add(space);
        }
        return out;
    }

    /** ArticleDetailsEntity.ArticleDetails as viewer sees it. */
    static Map<String, Object> detail(Map<String, Object> a, User viewer) {
        String id = (String) a.get("article_id");
        User author = Db.user((String) a.get("uid"));
        Map<String, Object> head = map(a, "head_info"), info = new LinkedHashMap<>(), counter = new LinkedHashMap<>(), m = new LinkedHashMap<>();
        for (String k : new String[]{"head_info", "house_info", "person_info"}) info.put(k, map(a, k));
        Map<String, Object> qa = new LinkedHashMap<>(map(a, "question_info"));
        qa.putIfAbsent("content", new ArrayList<>());
        info.put("question_info", qa);
        info.put("show_photo_info", spaces(a));
        info.put("is_favorited", InteractionFavorite.has(viewer, id) ? 1 : 0);
        String url = "https://m.homeapp.example/article/" + id;
        info.put("share_url", url);
        info.put("is_example", str(a, "is_example"));
        counter.put("comment", Comments.count(id));
        counter.put("like", InteractionLike.count(id));
        counter.put("favorite", InteractionFavorite.count(id));
        counter.put("share", 0);
        m.put("article_id", id);
        m.put("user_info", author == null ? null : author.json(viewer));
        m.put("article_info", info);
        m.put("counter", counter);
        m.put("share_info", Db.share("article", id, str(head, "title"), str(head, "description"), url, str(head, "cover_pic_url")));
        m.put("recommend_list", new ArrayList<>());
        m.put("recommend_block_list", new ArrayList<>());
        m.put("relative_sitem_list", new ArrayList<>());
        return m;
    }

    /** Whether a matches the filters (province code, room, size range, keyword, is_example, designer). */
    static boolean matches(Map<String, Object> a, Map<String, Object> f) {
        Map<String, Object> house = map(a, "house_info"), head = map(a, "head_info");
        String province = str(f, "province"), room = str(f, "room"), keyword = str(f, "keyword");
        if (!province.isEmpty() && !str(house, "area").startsWith(province)) return false;
        // room is the number of bedrooms (house_construction "1" to "6"); "4" means four or more.
        int rooms = str(house, "house_construction").matches("\\d+") ? Integer.parseInt(str(house, "house_construction")) : 0;
        if (!room.isEmpty() && !(room.equals("4") ? rooms >= 4 : room.equals(String.valueOf(rooms)))) return false;
        double size;
        try {
            size = Double.parseDouble(str(house, "house_size"));
        } catch (NumberFormatException e) {
            size = 0;
        }
        if (!str(f, "size_min").isEmpty() && size < Double.parseDouble(str(f, "size_min"))) return false;
        if (!str(f, "size_max").isEmpty() && size > Double.parseDouble(str(f, "size_max"))) return false;
        if ("1".equals(str(f, "is_example")) && !"1".equals(str(a, "is_example"))) return false;
        User author = Db.user((String) a.get("uid"));
        if (("1".equals(str(f, "is_designer")) || "2".equals(str(f, "user_type"))) && (author == null || !"2".equals(author.info.get("type")))) return false;
        return keyword.isEmpty() || str(head, "title").contains(keyword) || str(head, "description").contains(keyword)
                || String.valueOf(a.get("tags")).contains(keyword);
    }

    static Map<String, Object> option(String name, int type, String key, String value) {
        Map<String, Object> o = new LinkedHashMap<>(), p = new LinkedHashMap<>();
        p.put("key", key);
        p.put("value", value);
        o.put("name", name);
        o.put("type", type);
        o.put("params", Collections.singletonList(p));
        return o;
    }

    static Map<String, Object> group(String name, int type, List<Object> options) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("name", name);
        g.put("type", type);
        g.put("option_list", options);
        return g;
    }

    static Map<String, Object> shareTag(String title, String id, String min, String max) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("title", title);
        t.put("id", id);
        t.put("min", min);
        t.put("max", max);
        return t;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void register(Routes r) {
        for (Map<String, Object> s : Db.seedList("articles")) {
            Map<String, Object> a = new LinkedHashMap<>(s);
            a.put("article_id", Db.id(2));
            a.put("uid", Question.person((String) s.get("nick"), String.valueOf(s.getOrDefault("user_type", "0"))).uid);
            a.put("status", 1);
            a.put("addtime", Db.now());
            Map<String, Object> head = map(a, "head_info");
            if (head.get("cover") != null) head.put("cover_pic_url", Db.FILES + head.get("cover"));
            Db.articles.put((String) a.get("article_id"), a);
        }
        Comments.owners.add(id -> Db.articles.containsKey(id) ? (String) Db.articles.get(id).get("uid") : null);
        InteractionFavorite.cards.put("2", (id, viewer) -> {
            Map<String, Object> a = Db.articles.get(id);
            return a == null || !"1".equals(str(a, "status")) ? null : banner(a, viewer);
        });
        r.on("Article/article_detail2_0", q -> detail(get(q.p("article_id"), q.user()), q.user()));
        if (r.get(Routes.key("Article/delete1_2")) == null)
            r.on("Article/delete1_2", q -> {
                User me = q.me();
                Map<String, Object> a = get(q.p("article_id"), me);
                if (!me.uid.equals(a.get("uid"))) throw new Fail("只能删除自己的文章");
                Db.articles.remove(a.get("article_id"));
                return "";
            });
        r.on("articleSearchFilter", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dimens", Arrays.asList(shareTag("60㎡以下", "1", "0", "60"), shareTag("60-90㎡", "2", "60", "90"),
                    shareTag("90-120㎡", "3", "90", "120"), shareTag("120㎡以上", "4", "120", "")));
            List<Object> provinces = new ArrayList<>();
            for (Map<String, Object> p : Db.seedList("provinces")) provinces.add(shareTag((String) p.get("name"), (String) p.get("id"), "", ""));
            m.put("provinces", provinces);
            return m;
        });
        r.on("articleSelect", q -> {
            List<Object> rooms = new ArrayList<>(), sizes = new ArrayList<>(), kinds = new ArrayList<>();
            for (int i = 0; i < ROOMS.length; i++) rooms.add(option(ROOMS[i], 1, "room", String.valueOf(i + 1)));
            sizes.add(option("60㎡以下", 2, "size_max", "60"));
            sizes.add(option("120㎡以上", 2, "size_min", "120"));
            kinds.add(option("设计师作品", 3, "user_type", "2"));
            kinds.add(option("精选案例", 3, "is_example", "1"));
            return Collections.singletonMap("article_select", Arrays.asList(group("户型", 1, rooms), group("面积", 2, sizes), group("类型", 3, kinds)));
        });
        r.on("articleTags", q -> {
            List<Object> tags = new ArrayList<>();
            for (Object t : Db.seedList("else_tags")) tags.add(option(String.valueOf(t), 0, "keyword", String.valueOf(t)));
            return Collections.singletonMap("tag_list", tags);
        });
        r.on("Search/article2_3", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : published()) if (matches(a, new LinkedHashMap<>(q.params))) l.add(a);
            return Question.page(banners(l, q.user()), q.i("page", 1));
        });
        r.on("Search/article2_5", q -> {
            Object f;
            try {
                f = Json.parse(q.p("params", "{}"));
            } catch (IllegalArgumentException e) {
                throw new Fail("筛选条件不正确");
            }
            Map<String, Object> filters = f instanceof Map ? (Map<String, Object>) f : new LinkedHashMap<>();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : published()) if (matches(a, filters)) l.add(a);
            return Question.page(banners(l, q.user()), q.i("page", 1));
        });
    }
}
