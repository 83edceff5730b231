package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Comments/*: comments on any object (photo, article, guide, diary, answer), kept by obj_id: {id,
 * obj_id, uid, parent_id, content, time}. Listing sort "1" is newest first, "2" oldest first; hot
 * comments are those with likes, most liked first; an object's owner may pin one.
 */
public class Comments implements Area {
    public static final List<Map<String, Object>> comments = new ArrayList<>();
    /** obj_id -> the pinned comment's id. */
    static final Map<String, String> top = new LinkedHashMap<>();
    /** Each area that owns objects answers an object's owner uid (null when not its object). */
    public static final List<Function<String, String>> owners = new ArrayList<>();
    static final int PAGE = 20;

    public static int count(String objId) {
        return of(objId).size();
    }

    static List<Map<String, Object>> of(String objId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : comments) if (c.get("obj_id").equals(objId)) l.add(c);
        return l;
    }

    static String owner(String objId) {
        for (Function<String, String> f : owners) {
            String uid = f.apply(objId);
            if (uid != null) return uid;
        }
        return null;
    }

    static Map<String, Object> find(String id) {
        for (Map<String, Object> c : comments) if (c.get("id").equals(id)) return c;
        return null;
    }

    /** CommentInfo as viewer sees it; a reply carries the comment it answers in replay_info. */
    public static Map<String, Object> json(Map<String, Object> c, User viewer, boolean withReply) {
        User u = Db.user((String) c.get("uid"));
        String id = (String) c.get("id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("uid", c.get("uid"));
        m.put("content", c.get("content"));
        m.put("addtime", String.valueOf(c.get("time")));
        m.put("user", u == null ? null : u.json(viewer));
        m.put("user_nick", u == null ? "" : u.nick());
        m.put("avatar", u == null ? "" : u.info.get("avatar"));
        m.put("user_type", u == null ? "0" : u.info.get("type"));
        m.put("like_num", String.valueOf(InteractionLike.count(id)));
        m.put("is_like", InteractionLike.liked(id, viewer) ? 1 : 0);
        Map<String, Object> parent = find((String) c.get("parent_id"));
        m.put("to_uid", parent == null ? "0" : parent.get("uid"));
        if (withReply && parent != null) m.put("replay_info", json(parent, viewer, false));
        return m;
    }

    static List<Map<String, Object>> hot(String objId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : of(objId)) if (InteractionLike.count((String) c.get("id")) > 0) l.add(c);
        l.sort((a, b) -> InteractionLike.count((String) b.get("id")) - InteractionLike.count((String) a.get("id")));
        return l;
    }

    static List<Object> json(List<Map<String, Object>> l, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : l) out.add(json(c, viewer, true));
        return out;
    }

    /** The comment of obj_id named by field, when me wrote it or owns the object. */
    static Map<String, Object> mine(Req q, String field, boolean ownerOnly) {
        User me = q.me();
        Map<String, Object> c = find(q.p(field));
        if (c == null || !c.get("obj_id").equals(q.p("obj_id"))) throw new Fail(9, "评论不存在或者已被删除");
        if (!me.uid.equals(owner(q.p("obj_id"))) && (ownerOnly || !me.uid.equals(c.get("uid")))) throw new Fail("没有权限");
        return c;
    }

    @Override
    public void register(Routes r) {
        r.on("Comments/listing1_8", q -> {
            List<Map<String, Object>> l = of(q.p("obj_id", ""));
            if ("1".equals(q.p("sort_type", "1"))) Collections.reverse(l);
            int from = 0;
            for (int i = 0; i < l.size(); i++) if (l.get(i).get("id").equals(q.p("start_id"))) from = i + 1;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", json(l.subList(from, Math.min(l.size(), from + PAGE)), q.user()));
            m.put("is_over", from + PAGE >= l.size() ? 1 : 0);
            return m;
        });
        r.on("Comments/hot_new_comment1_8", q -> {
            String obj = q.p("obj_id", "");
            List<Map<String, Object>> hot = hot(obj);
            Map<String, Object> m = new LinkedHashMap<>(), t = find(top.get(obj));
            m.put("top_comment", t == null ? null : json(t, q.user(), true));
            m.put("comments", json(hot.subList(0, Math.min(3, hot.size())), q.user()));
            m.put("is_over", hot.size() <= 3 ? 1 : 0);
            return m;
        });
        r.on("Comments/hot_comment_list1_8", q -> json(hot(q.p("obj_id", "")), q.user()));
        r.on("Comments/base_comment1_12_1", q -> {
            List<Map<String, Object>> l = of(q.p("obj_id", ""));
            Collections.reverse(l);
            List<Map<String, Object>> hot = hot(q.p("obj_id", ""));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("hot_comments", json(hot.subList(0, Math.min(3, hot.size())), q.user()));
            m.put("new_comments", json(l.subList(0, Math.min(3, l.size())), q.user()));
            return m;
        });
        r.on("Comments/addComment", q -> {
            User me = q.me();
            String obj = q.p("obj_id", ""), content = q.p("content", "").trim();
            if (content.isEmpty()) throw new Fail("评论内容不能为空");
            String ownerUid = owner(obj);
            if (ownerUid == null) throw new Fail(9, "内容不存在或者已被删除");
            Map<String, Object> parent = "2".equals(q.p("type")) ? find(q.p("parentid")) : null;
            if ("2".equals(q.p("type")) && parent == null) throw new Fail(9, "评论不存在或者已被删除");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", Db.id());
            c.put("obj_id", obj);
            c.put("uid", me.uid);
            c.put("parent_id", parent == null ? "0" : parent.get("id"));
            c.put("content", content);
            c.put("time", Db.now());
            comments.add(c);
            Db.notice(Db.user(ownerUid), me, "comment", obj, content);
            if (parent != null) Db.notice(Db.user((String) parent.get("uid")), me, "reply", obj, content);
            return Collections.singletonMap("id", c.get("id"));
        });
        r.on("Comments/delComment", q -> {
            Map<String, Object> c = mine(q, "comment_id", false);
            comments.remove(c);
            top.remove(c.get("obj_id"), c.get("id"));
            return "";
        });
        r.on("Comments/topComment", q -> {
            Map<String, Object> c = mine(q, "cmt_id", true);
            top.put((String) c.get("obj_id"), (String) c.get("id"));
            return "";
        });
        r.on("Comments/delTopComment", q -> {
            Map<String, Object> c = mine(q, "cmt_id", true);
            top.remove(c.get("obj_id"), c.get("id"));
            return "";
        });
    }
}
