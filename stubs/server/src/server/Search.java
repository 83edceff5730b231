package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Search over what is stored: photos whose caption or tags mention the keyword (Search/photos2_1,
 * photos1_3, InjoyActivityInfo), published articles and diaries (article_together2_3,
 * article_associate2_3), questions (Ask/ask_associate1_4), users by nick and type (Search/users);
 * the tag page (tag: which page a keyword opens; Search/tag_together2_3: its sections;
 * Share/tag_together), the result tab a keyword fits (Search/getSearchType2_6) and the hot search
 * words (Recommend/recommendTag2_1: feed tag names, the most used on photos first).
 */
public class Search implements Area {
    static final int PAGE = 20;

    static List<Map<String, Object>> photos(String keyword, User viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : RecommendHome.photos(viewer)) {
            p.remove("time");
            if (DynamicIndex.mentions(p.get("photo_info"), keyword)) l.add(p);
        }
        return l;
    }

    /** Published articles (type 1) and diaries (type 5) whose texts mention the keyword, newest first, as ArticleTogether. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> articles(String keyword, User viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.articles.values()) {
            if (!"1".equals(String.valueOf(a.get("status"))) || !DynamicIndex.mentions(a, keyword)) continue;
            User u = Db.user((String) a.get("uid"));
            Map<String, Object> info = new LinkedHashMap<>(), art = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            for (String k : new String[]{"house_info", "head_info"}) if (a.get(k) instanceof Map) info.putAll((Map<String, Object>) a.get(k));
            info.put("article_id", a.get("article_id"));
            info.put("status", 1);
            art.put("article_id", a.get("article_id"));
            art.put("user_info", u == null ? null : u.json(viewer));
            art.put("article_info", info);
            m.put("type", 1);
            m.put("article", art);
            l.add(0, m);
        }
        for (Map<String, Object> b : Db.blanks.values()) {
            if (!"1".equals(String.valueOf(b.get("status"))) || !DynamicIndex.mentions(b, keyword)) continue;
            User u = Db.user((String) b.get("uid"));
            Map<String, Object> blank = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            blank.put("blank_info", b);
            blank.put("user_info", u == null ? null : u.json(viewer));
            m.put("type", 5);
            m.put("blank", blank);
            l.add(0, m);
        }
        return l;
    }

    /** SearchArticleTogether of an ArticleTogether. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> flat(Map<String, Object> t) {
        boolean article = Integer.valueOf(1).equals(t.get("type"));
        Map<String, Object> o = (Map<String, Object>) t.get(article ? "article" : "blank");
        Map<String, Object> info = (Map<String, Object>) o.get(article ? "article_info" : "blank_info"), m = new LinkedHashMap<>();
        m.put("type", t.get("type"));
        m.put("user_info", o.get("user_info"));
        m.put("obj_id", info.get(article ? "article_id" : "blank_id"));
        m.put("title", info.get("title"));
        m.put("text", info.getOrDefault("remark", info.getOrDefault("description", "")));
        m.put("pic_url", info.get("cover_pic_url"));
        return m;
    }

    /** When the article or diary of a SearchArticleTogether was published (else added), in seconds. */
    static long published(Map<String, Object> flat) {
        Map<String, Object> s = Db.articles.getOrDefault(String.valueOf(flat.get("obj_id")), Db.blanks.get(String.valueOf(flat.get("obj_id"))));
        return Long.parseLong(String.valueOf(s.getOrDefault("publish_time", s.get("addtime"))));
    }

    static List<User> users(String keyword, String type) {
        List<User> l = new ArrayList<>();
        for (User u : Db.users.values())
            if (!u.banned && !keyword.isEmpty() && u.nick().contains(keyword) && (type == null || type.equals(String.valueOf(u.info.get("type"))))) l.add(u);
        l.sort((a, b) -> b.fans.size() - a.fans.size());
        return l;
    }

    /** One page (from 1) of l as {rows, is_over}, plus total. */
    static Map<String, Object> page(List<?> l, int page) {
        int from = Math.min(l.size(), (Math.max(1, page) - 1) * PAGE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE))));
        m.put("total", l.size());
        m.put("is_over", from + PAGE >= l.size() ? 1 : 0);
        return m;
    }

    /** Feed tag names, those on the most photos first. */
    static List<String> hotTags(User viewer) {
        List<Map<String, Object>> photos = RecommendHome.photos(viewer);
        List<String> l = new ArrayList<>();
        for (Map<String, Object> t : SubscribeTag.all()) l.add(String.valueOf(t.get("name")));
        l.sort((a, b) -> RecommendHome.count(photos, b) - RecommendHome.count(photos, a));
        return l;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> photoSearch(Req q) {
        String keyword = q.p("keyword", "").trim();
        List<Map<String, Object>> l = photos(keyword, q.user());
        if (q.i("search_type", 0) == 1) l.sort((a, b) -> RecommendHome.likes(b) - RecommendHome.likes(a));
        Map<String, Object> m = page(l, q.i("page", 1));
        Set<String> related = new LinkedHashSet<>();
        for (Map<String, Object> p : l)
            for (Object t : (List<Object>) ((Map<String, Object>) p.get("photo_info")).getOrDefault("tags", new ArrayList<>()))
                if (t instanceof Map && ((Map<String, Object>) t).get("name") != null) related.add(String.valueOf(((Map<String, Object>) t).get("name")));
        related.remove(keyword);
        m.put("relative_tags", new ArrayList<>(related));
        m.put("search_type", String.valueOf(q.i("search_type", 0)));
        return m;
    }

    /** An Aggregation section of the first n of l; is_over "0" when there are more. */
    static Map<String, Object> section(int type, String key, List<?> l, int n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put(key, new ArrayList<>(l.subList(0, Math.min(n, l.size()))));
        m.put("is_over", l.size() > n ? "0" : "1");
        return m;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Routes r) {
        r.on("Recommend/recommendTag2_1", q -> java.util.Collections.singletonMap("rows", hotTags(q.user())));
        r.on("tag", q -> {
            String keyword = q.p("keyword", "").trim();
            if (keyword.isEmpty()) throw new Fail("请输入标签");
            boolean known = hotTags(null).contains(keyword);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_vaild", known ? "1" : "0");
            m.put("link", (known ? "hhz://tagtogether_tag:" : "hhz://tagtogether_phototag:") + keyword);
            return m;
        });
        r.on("Search/getSearchType2_6", q -> {
            String keyword = q.p("keyword", "").trim();
            int type = 1;
            if (photos(keyword, null).isEmpty()) {
                if (!articles(keyword, null).isEmpty()) type = 2;
                else if (!Question.search(keyword).isEmpty()) type = 3;
                else if (!users(keyword, "0").isEmpty()) type = 4;
                else if (!users(keyword, "2").isEmpty()) type = 5;
                else if (!users(keyword, "1").isEmpty()) type = 6;
            }
            return java.util.Collections.singletonMap("type", type);
        });
        r.on("Search/photos2_1", Search::photoSearch);
        r.on("Search/photos1_3", Search::photoSearch);
        r.on("Search/article_together2_3", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : articles(q.p("keyword", "").trim(), q.user())) l.add(flat(t));
            // search_type 2 (最新): newest published first; else (1, 综合) the most liked first.
            l.sort("2".equals(q.p("search_type")) ? (a, b) -> Long.compare(published(b), published(a))
                    : (a, b) -> InteractionLike.count(String.valueOf(b.get("obj_id"))) - InteractionLike.count(String.valueOf(a.get("obj_id"))));
            return page(l, q.i("page", 1));
        });
        r.on("Search/article_associate2_3", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("current_article_together", articles(q.p("keyword", "").trim(), q.user()));
            m.put("relative_article_together", new ArrayList<>());
            return m;
        });
        r.on("Ask/ask_associate1_4", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("current_ask", Question.banners(Question.search(q.p("keyword", "").trim())));
            m.put("relative_ask", new ArrayList<>());
            return m;
        });
        if (r.get(Routes.key("Search/users")) == null) r.on("Search/users", q -> {
            List<Object> l = new ArrayList<>();
            for (User u : users(q.p("keyword", "").trim(), q.p("user_type", null))) l.add(u.json(q.user()));
            return page(l, q.i("page", 1));
        });
        r.on("Search/tag_together2_3", q -> {
            String keyword = q.p("keyword", "").trim();
            User viewer = q.user();
            List<Object> sections = new ArrayList<>();
            List<String> keywords = (List<String>) photoSearch(q).get("relative_tags");
            List<Map<String, Object>> photos = photos(keyword, viewer), articles = articles(keyword, viewer);
            List<Object> asks = Question.banners(Question.search(keyword));
            if (!keywords.isEmpty()) sections.add(section(1, "keywords", keywords, 20));
            if (!photos.isEmpty()) sections.add(section(2, "photo_list", photos, 6));
            if (!articles.isEmpty()) sections.add(section(125, "article_together_list", articles, 3));
            if (!asks.isEmpty()) sections.add(section(4, "ask_list", asks, 3));
            return sections;
        });
        r.on("Share/tag_together", q -> {
            String keyword = q.p("keyword", "").trim();
            return Db.share("tag_together", keyword, keyword, "「" + keyword + "」的图片、文章和问答",
                    "https://m.homeapp.example/tag/" + java.net.URLEncoder.encode(keyword, "UTF-8"), "");
        });
    }
}
