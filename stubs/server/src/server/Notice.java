package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The message centre, read from Db.notices (what one user did to another's things) and seed
 * "sys_msgs": noticeAll (unread count and latest line per kind: 1 follow, 2 like, 3 favourite,
 * 4 comment, 6 answers to my questions), Notice/listing1_8 (MessageInfo rows of one kind, newest
 * first; listing marks them read; answers to one question are merged into one row, code 45),
 * Notice/noticeAboutAnswer (the answers behind such a row), Feed/listing1_9 (what the users I follow
 * did, FollowMessageInfo), sysMsg/list and Msg/Pre (unread counts of the three tabs).
 */
public class Notice implements Area {
    static final int PAGE = 20;
    /** kind word -> noticeAll group. */
    static final Map<String, String> GROUP = new HashMap<>();
    /** "kind:object type" -> MessageInfo / FollowMessageInfo type code. */
    static final Map<String, String> CODE = new HashMap<>();
    /** uid -> when the user last read Feed/listing1_9; uid -> ids of the system messages read. */
    static final Map<String, Long> feedSeen = new HashMap<>();
    static final Map<String, Set<String>> sysRead = new HashMap<>();
    static final long STARTED = Db.now();

    static {
        String[] g = {"follow", "1", "like", "2", "favorite", "3", "comment", "4", "reply", "4", "answer", "6", "follow_question", "6", "feedback", "5"};
        for (int i = 0; i < g.length; i += 2) GROUP.put(g[i], g[i + 1]);
        String[] c = {"follow:user", "1", "like:photo", "12", "like:answer", "41", "favorite:photo", "13", "favorite:article", "23",
                "favorite:blank", "53", "favorite:answer", "42", "comment:photo", "14", "comment:article", "24", "comment:blank", "54",
                "comment:answer", "43", "reply:photo", "15", "reply:article", "25", "reply:blank", "55", "reply:answer", "44",
                "comment:guide", "35", "reply:guide", "35", "answer:question", "45"};
        for (int i = 0; i < c.length; i += 2) CODE.put(c[i], c[i + 1]);
    }

    /** What a kind of notice says when it carries no text. */
    static final Map<String, String> SAYS = new HashMap<>();

    static {
        String[] t = {"like", "赞了你", "favorite", "收藏了你的内容", "follow_question", "关注了你的问题"};
        for (int i = 0; i < t.length; i += 2) SAYS.put(t[i], t[i + 1]);
    }

    static String text(Map<String, Object> n) {
        String c = n.get("content") == null ? "" : String.valueOf(n.get("content"));
        return c.isEmpty() ? SAYS.getOrDefault(n.get("type"), "") : c;
    }

    /** The object a notice is about; for a new answer, the question it answers. */
    static String objId(Map<String, Object> n) {
        String id = String.valueOf(n.get("obj_id"));
        return "answer".equals(n.get("type")) && Db.answers.containsKey(id) ? String.valueOf(Db.answers.get(id).get("q_id")) : id;
    }

    /** The kind of object the notice is about: as its sender said, else as found in the stores. */
    static String objType(Map<String, Object> n) {
        String id = objId(n);
        if (n.get("obj_type") != null) return String.valueOf(n.get("obj_type"));
        if ("follow".equals(n.get("type"))) return "user";
        if ("answer".equals(n.get("type")) || "follow_question".equals(n.get("type"))) return "question";
        if (Photos.photos.containsKey(id)) return "photo";
        if (Db.articles.containsKey(id)) return "article";
        if (Db.blanks.containsKey(id)) return "blank";
        return Db.answers.containsKey(id) ? "answer" : "";
    }

    static String code(Map<String, Object> n) {
        return CODE.getOrDefault(n.get("type") + ":" + objType(n), "0");
    }

    static List<Map<String, Object>> mine(User me, String group) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = Db.notices.size() - 1; i >= 0; i--) {
            Map<String, Object> n = Db.notices.get(i);
            if (me.uid.equals(n.get("uid")) && (group == null || group.equals(GROUP.get(n.get("type"))))) l.add(n);
        }
        return l;
    }

    static boolean unread(Map<String, Object> n) {
        return !Boolean.TRUE.equals(n.get("read"));
    }

    /** MessageInfo of a notice for viewer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> info(Map<String, Object> n, User viewer) {
        String id = objId(n), type = objType(n);
        User from = Db.user((String) n.get("from_uid"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.get("id"));
        m.put("uid", n.get("uid"));
        m.put("type", code(n));
        m.put("addtime", String.valueOf(n.get("time")));
        m.put("obj_id", id);
        m.put("content", n.get("content"));
        m.put("msg", (from == null ? "" : from.nick() + " ") + text(n));
        m.put("user", from == null ? null : from.json(viewer));
        m.put("is_new", unread(n) ? 1 : 0);
        m.put(type + "_id", id);
        if ("photo".equals(type) && Photos.photos.containsKey(id)) m.put("pic_url", Photos.photos.get(id).get("pic_url"));
        Map<String, Object> answer = "answer".equals(type) ? Db.answers.get(id) : null;
        String qid = "question".equals(type) ? id : answer == null ? null : String.valueOf(answer.get("q_id"));
        if (qid != null && Db.questions.containsKey(qid)) {
            m.put("question_id", qid);
            m.put("question_title", Db.questions.get(qid).get("title"));
        }
        if (answer != null) m.put("a_id", id);
        if (n.get("pic_url") != null) m.put("pic_url", n.get("pic_url"));
        if (n.get("link") != null) m.put("link", n.get("link"));
        return m;
    }

    /** FollowPhotoInfo of the object a notice is about. */
    static Map<String, Object> thing(Map<String, Object> n, User viewer) {
        String id = objId(n), type = objType(n);
        Map<String, Object> m = new LinkedHashMap<>(), o = "photo".equals(type) ? Photos.photos.get(id)
                : "article".equals(type) ? Db.articles.get(id) : "blank".equals(type) ? Db.blanks.get(id) : null;
        User owner = Db.user((String) n.get("uid"));
        m.put(type + "_id", id);
        m.put("title", n.getOrDefault("title", o == null ? "" : o.getOrDefault("title", "")));
        m.put("thumb_pic_url", n.getOrDefault("pic_url", o == null ? "" : o.getOrDefault("pic_url", o.getOrDefault("cover_pic_url", ""))));
        m.put("user", owner == null ? null : owner.json(viewer));
        return m;
    }

    /** What the users me follows did, newest first, runs of one user doing one kind of thing merged. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> followFeed(User me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        long seen = feedSeen.getOrDefault(me.uid, 0L);
        Map<String, Object> last = null;
        for (int i = Db.notices.size() - 1; i >= 0 && rows.size() < 50; i--) {
            Map<String, Object> n = Db.notices.get(i);
            String code = code(n), from = (String) n.get("from_uid");
            if (!me.following.contains(from) || me.uid.equals(n.get("uid")) || !java.util.Arrays.asList("1", "12", "13", "23", "53", "14", "24", "54").contains(code)) continue;
            String list = "1".equals(code) ? "user_list" : "12".equals(code) || "13".equals(code) ? "photo_list"
                    : "23".equals(code) ? "article_list" : "53".equals(code) ? "blank_list" : null;
            Object item = "1".equals(code) ? Db.user((String) n.get("uid")).json(me) : thing(n, me);
            if (list != null && last != null && code.equals(last.get("type")) && from.equals(last.get("from"))) {
                ((List<Object>) last.get(list)).add(item);
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", code);
            m.put("from", from);
            m.put("user", Db.user(from).json(me));
            m.put("addtime", String.valueOf(n.get("time")));
            m.put("is_new", (Long) n.get("time") > seen ? "1" : "0");
            for (String k : new String[]{"user_list", "photo_list", "article_list", "blank_list", "guide_list"}) m.put(k, new ArrayList<>());
            if (list != null) ((List<Object>) m.get(list)).add(item);
            else {
                m.put(objType(n), item);
                m.put("dest_user", Db.user((String) n.get("uid")).json(me));
            }
            rows.add(m);
            last = m;
        }
        return rows;
    }

    static User byAgent(Req q) {
        Matcher m = Pattern.compile("-uid(\\d+)").matcher(String.valueOf(q.header("User-Agent")));
        return q.user() != null ? q.user() : m.find() ? Db.user(m.group(1)) : null;
    }

    static boolean sysNew(User me, Map<String, Object> s) {
        return me != null && !sysRead.computeIfAbsent(me.uid, k -> new HashSet<>()).contains(String.valueOf(s.get("id")));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Routes r) {
        r.on("noticeAll", q -> {
            User me = q.me();
            List<Object> l = new ArrayList<>();
            for (String g : new String[]{"4", "1", "2", "3", "6"}) {
                List<Map<String, Object>> ns = mine(me, g);
                int unread = 0;
                for (Map<String, Object> n : ns) if (unread(n)) unread++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", g);
                m.put("num", String.valueOf(unread));
                User from = ns.isEmpty() ? null : Db.user((String) ns.get(0).get("from_uid"));
                m.put("message", ns.isEmpty() ? "暂无消息" : (from == null ? "" : from.nick() + " ") + text(ns.get(0)));
                if (!ns.isEmpty()) m.put("addtime", String.valueOf(ns.get(0).get("time")));
                l.add(m);
            }
            return l;
        });
        r.on("Notice/listing1_8", q -> {
            User me = q.me();
            List<Map<String, Object>> ns = mine(me, q.p("type", "1")), rows = new ArrayList<>();
            Map<String, Map<String, Object>> byQuestion = new HashMap<>();
            for (Map<String, Object> n : ns) {
                Map<String, Object> m = info(n, me);
                if ("45".equals(m.get("type"))) {
                    Map<String, Object> first = byQuestion.get(m.get("obj_id"));
                    if (first != null) {
                        first.put("question_answer_count", String.valueOf(Integer.parseInt((String) first.get("question_answer_count")) + 1));
                        first.put("addtime", m.get("addtime"));
                        if (unread(n)) first.put("is_new", 1);
                        continue;
                    }
                    m.put("question_answer_count", "1");
                    byQuestion.put((String) m.get("obj_id"), m);
                }
                rows.add(m);
            }
            int from = 0;
            for (int i = 0; i < rows.size(); i++) if (rows.get(i).get("id").equals(q.p("start_id"))) from = i + 1;
            for (Map<String, Object> n : ns) n.put("read", true);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
            m.put("is_over", from + PAGE >= rows.size() ? 1 : 0);
            return m;
        });
        r.on("Notice/noticeAboutAnswer", q -> {
            q.me();
            long since = q.i("addtime", 0);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : Db.answers.values()) {
                if (!String.valueOf(a.get("q_id")).equals(q.p("q_id")) || Long.parseLong(String.valueOf(a.get("addtime"))) < since) continue;
                String id = String.valueOf(a.get("answer_id"));
                User u = Db.user((String) a.get("uid"));
                Map<String, Object> m = new LinkedHashMap<>(), counter = new LinkedHashMap<>();
                counter.put("like", InteractionLike.count(id));
                counter.put("comment", Comments.count(id));
                counter.put("favorite", InteractionFavorite.count(id));
                m.put("answer_id", id);
                m.put("q_id", a.get("q_id"));
                m.put("uid", a.get("uid"));
                m.put("content", a.get("content"));
                m.put("addtime", String.valueOf(a.get("addtime")));
                m.put("counter", counter);
                m.put("user", u == null ? null : u.json(q.user()));
                rows.add(0, m);
            }
            return java.util.Collections.singletonMap("rows", rows);
        });
        r.on("Feed/listing1_9", q -> {
            User me = q.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", followFeed(me));
            m.put("is_over", 1);
            feedSeen.put(me.uid, Db.now());
            return m;
        });
        r.on("sysMsg/list", q -> {
            User me = byAgent(q);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : Db.seedList("sys_msgs")) {
                Map<String, Object> m = new LinkedHashMap<>(s);
                m.put("send_time", String.valueOf(STARTED));
                if (s.get("img") != null) m.put("img", Db.FILES + s.get("img"));
                m.put("is_new", sysNew(me, s) ? 1 : 0);
                if (me != null) sysRead.get(me.uid).add(String.valueOf(s.get("id")));
                l.add(0, m);
            }
            // Replies to the user's feedback are system messages too.
            for (Map<String, Object> n : me == null ? new ArrayList<Map<String, Object>>() : mine(me, "5")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", n.get("id"));
                m.put("title", "意见反馈回复");
                m.put("detail", n.get("content"));
                m.put("link", "");
                m.put("send_time", String.valueOf(n.get("time")));
                m.put("is_new", unread(n) ? 1 : 0);
                n.put("read", true);
                l.add(0, m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg_list", l);
            m.put("is_over", 1);
            return m;
        });
        r.on("Msg/Pre", q -> {
            User me = q.me();
            int follow = 0, sys = 0, about = 0;
            for (Map<String, Object> n : mine(me, null)) if (unread(n) && GROUP.containsKey(n.get("type")) && !"5".equals(GROUP.get(n.get("type")))) about++;
            for (Map<String, Object> f : followFeed(me)) if ("1".equals(f.get("is_new"))) follow++;
            for (Map<String, Object> s : Db.seedList("sys_msgs")) if (sysNew(me, s)) sys++;
            for (Map<String, Object> n : mine(me, "5")) if (unread(n)) sys++;
            Map<String, Object> counter = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            counter.put("about_me", about);
            counter.put("follow_msg", follow);
            counter.put("sys_msg", sys);
            m.put("last_msg_type", about + follow + sys > 0 ? 1 : 0);
            m.put("msg_counter", counter);
            return m;
        });
    }
}
