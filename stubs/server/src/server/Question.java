package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Question/*: questions (Db.questions, seeded from seed "questions" with their first answers), tag
 * listing and search, detail, following. A question: {id, uid, title, content, tags, addtime,
 * followers (Set of uids)}. Lists page by 10; start_id lists continue after that id.
 */
public class Question implements Area {
    static final int PAGE = 10;

    /** The user with that nick (made on first use, e.g. a seeded author), of the given type. */
    static User person(String nick, String type) {
        for (User u : Db.users.values()) if (nick.equals(u.nick())) return u;
        User u = Db.newUser();
        u.info.put("nick", nick);
        u.info.put("type", type);
        return u;
    }

    /** The question, else code 9 (deleted). */
    static Map<String, Object> get(String id) {
        Map<String, Object> q = id == null ? null : Db.questions.get(id);
        if (q == null) throw new Fail(9, "问题不存在或者已被删除");
        return q;
    }

    @SuppressWarnings("unchecked")
    static Set<String> followers(Map<String, Object> q) {
        return (Set<String>) q.computeIfAbsent("followers", k -> new LinkedHashSet<String>());
    }

    /** QuestionInfoBean. */
    static Map<String, Object> info(Map<String, Object> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "uid", "title", "content", "addtime"}) m.put(k, q.get(k));
        m.put("status", "1");
        m.put("cover_pic_url", "");
        return m;
    }

    /** BannerQuestion (also QuestionInfo): question_info, counter (answer, follow, joiner), the answerers, question_id. */
    static Map<String, Object> banner(Map<String, Object> q) {
        Map<String, Object> m = new LinkedHashMap<>(), counter = new LinkedHashMap<>(), joined = new LinkedHashMap<>();
        List<Map<String, Object>> answers = Answer.of((String) q.get("id"));
        for (Map<String, Object> a : answers) {
            User u = Db.user((String) a.get("uid"));
            if (u != null) joined.put(u.uid, u.json(null));
        }
        counter.put("answer", answers.size());
        counter.put("follow", followers(q).size());
        counter.put("joiner", joined.size());
        m.put("question_info", info(q));
        m.put("join_user_list", new ArrayList<>(joined.values()));
        m.put("counter", counter);
        m.put("question_id", q.get("id"));
        return m;
    }

    @SuppressWarnings("unchecked")
    static boolean tagged(Map<String, Object> q, String tag) {
        return tag == null || tag.isEmpty() || ((List<Object>) q.getOrDefault("tags", Collections.emptyList())).contains(tag);
    }

    /** One page (1-based) of rows as {rows, is_over}. */
    static Map<String, Object> page(List<?> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + PAGE))));
        m.put("is_over", from + PAGE >= all.size() ? 1 : 0);
        return m;
    }

    /** The rows after the one whose id is startId (all when it is empty or unknown), as {rows, is_over, last_id}. */
    static Map<String, Object> after(List<Map<String, Object>> all, String startId, String idKey) {
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (String.valueOf(all.get(i).get(idKey)).equals(startId)) from = i + 1;
        List<Map<String, Object>> l = all.subList(from, Math.min(all.size(), from + PAGE));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", new ArrayList<>(l));
        m.put("is_over", from + PAGE >= all.size() ? 1 : 0);
        m.put("last_id", l.isEmpty() ? startId : l.get(l.size() - 1).get(idKey));
        return m;
    }

    static List<Object> banners(List<Map<String, Object>> qs) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> q : qs) l.add(banner(q));
        return l;
    }

    /** Questions, newest first, that carry keyword as a tag or in their title or content. */
    static List<Map<String, Object>> search(String keyword) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> q : Db.questions.values())
            if (tagged(q, keyword) || String.valueOf(q.get("title")).contains(keyword) || String.valueOf(q.get("content")).contains(keyword)) l.add(q);
        Collections.reverse(l);
        return l;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void register(Routes r) {
        for (Map<String, Object> s : Db.seedList("questions")) {
            Map<String, Object> q = new LinkedHashMap<>(s);
            q.remove("answers");
            q.put("id", Db.id());
            q.put("uid", person((String) s.get("nick"), "0").uid);
            q.put("addtime", Db.now());
            Db.questions.put((String) q.get("id"), q);
            for (Map<String, Object> a : (List<Map<String, Object>>) s.getOrDefault("answers", Collections.emptyList()))
                Answer.add(person((String) a.get("nick"), "0"), (String) q.get("id"), (String) a.get("content"), new ArrayList<>());
        }
        Db.counts.put("follow_question", u -> {
            int n = 0;
            for (Map<String, Object> q : Db.questions.values()) if (followers(q).contains(u.uid)) n++;
            return n;
        });
        r.on("Question/getRecommendTags", q -> {
            Set<Object> tags = new LinkedHashSet<>();
            for (Map<String, Object> x : Db.questions.values()) tags.addAll((List<Object>) x.getOrDefault("tags", Collections.emptyList()));
            return Collections.singletonMap("rows", new ArrayList<>(tags));
        });
        r.on("Question/listing2_0", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : Db.questions.values()) if (tagged(x, q.p("keyword", ""))) l.add(x);
            Collections.reverse(l);
            return page(banners(l), q.i("page", 1));
        });
        if (r.get(Routes.key("Question/question_associate_by_tag")) == null)
            r.on("Question/question_associate_by_tag", q -> page(banners(search(q.p("keyword", ""))), q.i("page", 1)));
        r.on("Question/detail", q -> {
            Map<String, Object> x = get(q.p("q_id")), info = info(x), m = new LinkedHashMap<>();
            User viewer = q.user(), author = Db.user((String) x.get("uid"));
            info.put("html_content", x.get("content"));
            info.put("is_followed", viewer != null && followers(x).contains(viewer.uid) ? 1 : 0);
            info.put("banner_url", "");
            m.put("user_info", author == null ? null : author.json(viewer));
            m.put("question_info", info);
            m.put("counter", banner(x).get("counter"));
            m.put("share_info", Db.share("question", (String) x.get("id"), (String) x.get("title"), (String) x.get("content"),
                    "https://m.homeapp.example/question/" + x.get("id"), ""));
            return m;
        });
        r.on("Question/follow_question", q -> {
            User me = q.me();
            Map<String, Object> x = get(q.p("q_id"));
            if (followers(x).add(me.uid)) Db.notice(Db.user((String) x.get("uid")), me, "follow_question", (String) x.get("id"), "");
            return "";
        });
        r.on("Question/cancel_follow", q -> {
            followers(get(q.p("q_id"))).remove(q.me().uid);
            return "";
        });
        r.on("Question/getFollowList", q -> {
            String uid = q.p("uid", q.me().uid);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : Db.questions.values()) if (followers(x).contains(uid)) l.add(x);
            Collections.reverse(l);
            Map<String, Object> m = after(l, q.p("start_id", ""), "id");
            m.put("rows", banners((List<Map<String, Object>>) m.get("rows")));
            return m;
        });
        r.on("Question/getUserQuestion", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : Db.questions.values()) if (x.get("uid").equals(q.p("uid"))) l.add(x);
            Collections.reverse(l);
            Map<String, Object> m = after(l, q.p("start_id", ""), "id");
            m.put("rows", banners((List<Map<String, Object>>) m.get("rows")));
            return m;
        });
    }
}
