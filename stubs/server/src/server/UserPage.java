package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's page (PersonHotContentEntity): User/hotContent (profile, first page of what the user
 * published, the most liked photos, articles and diaries, answers), User/getUserDynamic (later pages,
 * after the feed_id start_id) and User/getUserArticle (ArticleAndBlankInfoList: the published
 * articles and diaries, search_type 1 most liked first, 2 newest first; page from 1).
 */
public class UserPage implements Area {
    static final int PAGE = 10, HOT = 9;

    static User target(Req q) {
        User u = Db.user(q.p("uid"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** {rows: FeedNewInfo of u's feed entries after startId, newest first, is_over}. */
    static Map<String, Object> dynamic(User u, String startId, User viewer) {
        long before = startId == null || startId.trim().isEmpty() ? Long.MAX_VALUE : Long.parseLong(startId.trim());
        List<Object> rows = new ArrayList<>();
        boolean more = false;
        for (int i = Db.feed.size() - 1; i >= 0 && !more; i--) {
            Map<String, Object> e = Db.feed.get(i);
            if (!u.uid.equals(e.get("uid")) || Long.parseLong((String) e.get("id")) >= before) continue;
            String kind = (String) e.get("type"), code = null;
            for (String[] k : DynamicIndex.KINDS) if (k[0].equals(kind)) code = k[1];
            Map<String, Object> obj = code == null ? null : DynamicIndex.view(kind, (String) e.get("obj_id"), viewer);
            if (obj == null) continue;
            if (rows.size() == PAGE) {
                more = true;
                break;
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("type", Integer.parseInt(code));
            f.put("feed_id", e.get("id"));
            f.put(kind + "_id", e.get("obj_id"));
            f.put(kind + "_data", obj);
            rows.add(f);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", rows);
        m.put("is_over", more ? 0 : 1);
        return m;
    }

    static int likes(String id) {
        return InteractionLike.count(id);
    }

    /** ArticleDataBean / ArticleAndBlankInfo of u's published articles (type "2") and diaries ("5"), newest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> articles(User u, User viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.articles.values()) {
            if (!u.uid.equals(a.get("uid")) || !"1".equals(String.valueOf(a.get("status")))) continue;
            Map<String, Object> info = new LinkedHashMap<>(), art = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            for (String k : new String[]{"house_info", "head_info"}) if (a.get(k) instanceof Map) info.putAll((Map<String, Object>) a.get(k));
            info.put("article_id", a.get("article_id"));
            info.put("status", 1);
            info.put("addtime", a.get("addtime"));
            art.put("article_id", a.get("article_id"));
            art.put("user_info", u.json(viewer));
            art.put("article_info", info);
            m.put("type", "2");
            m.put("id", a.get("article_id"));
            m.put("article", art);
            m.put("user_info", u.json(viewer));
            l.add(m);
        }
        for (Map<String, Object> b : Db.blanks.values()) {
            if (!u.uid.equals(b.get("uid")) || !"1".equals(String.valueOf(b.get("status")))) continue;
            Map<String, Object> blank = new LinkedHashMap<>(b), m = new LinkedHashMap<>();
            blank.put("status", 1);
            m.put("type", "5");
            m.put("id", b.get("blank_id"));
            m.put("blank", blank);
            m.put("user_info", u.json(viewer));
            l.add(m);
        }
        l.sort((x, y) -> Long.compare(time(y), time(x)));
        return l;
    }

    @SuppressWarnings("unchecked")
    static long time(Map<String, Object> m) {
        Map<String, Object> o = (Map<String, Object>) m.getOrDefault("article", m.get("blank"));
        if (o.get("article_info") != null) o = (Map<String, Object>) o.get("article_info");
        try {
            return Long.parseLong(String.valueOf(o.get("addtime")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** TalkDetails of u's answers, newest first. */
    static List<Map<String, Object>> answers(User u, User viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.answers.values()) {
            if (!u.uid.equals(a.get("uid"))) continue;
            String id = String.valueOf(a.get("answer_id"));
            Map<String, Object> q = Db.questions.get(String.valueOf(a.get("q_id")));
            Map<String, Object> info = new LinkedHashMap<>(a), question = new LinkedHashMap<>(), counter = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            List<?> imgs = a.get("imgs") instanceof List ? (List<?>) a.get("imgs") : new ArrayList<>();
            info.put("pic_url", imgs.isEmpty() ? "" : ((Map<?, ?>) imgs.get(0)).get("pic_url"));
            info.put("is_liked", InteractionLike.liked(id, viewer) ? 1 : 0);
            question.put("id", a.get("q_id"));
            question.put("title", q == null ? "" : q.get("title"));
            counter.put("like", likes(id));
            counter.put("favorite", InteractionFavorite.count(id));
            counter.put("comment", Comments.count(id));
            m.put("user_info", u.json(viewer));
            m.put("question_info", question);
            m.put("answer_info", info);
            m.put("counter", counter);
            l.add(0, m);
        }
        return l;
    }

    @Override
    public void register(Routes r) {
        r.on("User/getUserDynamic", q -> dynamic(target(q), q.p("start_id"), q.user()));
        r.on("User/hotContent", q -> {
            User u = target(q), viewer = q.user();
            Map<String, Object> d = dynamic(u, null, viewer), m = new LinkedHashMap<>();
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Map<String, Object> p : Photos.of(u.uid)) photos.add(Photos.json(p, viewer));
            photos.sort((a, b) -> RecommendHome.likes(b) - RecommendHome.likes(a));
            List<Map<String, Object>> articles = articles(u, viewer);
            articles.sort((a, b) -> likes((String) b.get("id")) - likes((String) a.get("id")));
            m.put("user_info", u.json(viewer));
            m.put("feed_data", d.get("rows"));
            m.put("is_over", d.get("is_over"));
            m.put("photo_data", photos.subList(0, Math.min(HOT, photos.size())));
            m.put("article_data", articles.subList(0, Math.min(5, articles.size())));
            List<Map<String, Object>> answers = answers(u, viewer);
            m.put("answer_data", answers.subList(0, Math.min(5, answers.size())));
            return m;
        });
        r.on("User/getUserArticle", q -> {
            User u = target(q);
            List<Map<String, Object>> l = articles(u, q.user());
            if ("1".equals(q.p("search_type", "1"))) l.sort((a, b) -> likes((String) b.get("id")) - likes((String) a.get("id")));
            int page = Math.max(1, q.i("page", 1)), from = Math.min(l.size(), (page - 1) * PAGE);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.valueOf(l.size()));
            m.put("user_info", u.json(q.user()));
            m.put("is_over", from + PAGE >= l.size() ? 1 : 0);
            m.put("rows", new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE))));
            return m;
        });
    }
}
