package server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Interaction/like and cancel_like: who likes what, by object id (a comment's id when comments_id
 * is sent). obj_type 1 is a photo, 11 to 15 a comment on a photo, article, guide, answer, diary.
 */
public class InteractionLike implements Area {
    /** object id -> uids that like it. */
    public static final Map<String, Set<String>> likes = new LinkedHashMap<>();

    public static int count(String id) {
        Set<String> s = likes.get(id);
        return s == null ? 0 : s.size();
    }

    public static boolean liked(String id, User u) {
        return u != null && likes.getOrDefault(id, new LinkedHashSet<>()).contains(u.uid);
    }

    /** The liked object's id after checking that it is there (code 9 when a photo or comment is gone). */
    static String target(Req q) {
        String comment = q.p("comments_id", ""), obj = q.p("obj_id", "");
        if (!comment.isEmpty()) {
            if (Comments.find(comment) == null) throw new Fail(9, "评论不存在或者已被删除");
            return comment;
        }
        if ("1".equals(q.p("obj_type"))) Photos.get(obj);
        if (obj.isEmpty()) throw new Fail("参数错误");
        return obj;
    }

    @Override
    public void register(Routes r) {
        Db.counts.put("like", u -> {
            int n = 0;
            for (Set<String> s : likes.values()) if (s.contains(u.uid)) n++;
            return n;
        });
        Db.counts.put("beliked", u -> {
            int n = 0;
            for (Map<String, Object> p : Photos.of(u.uid)) n += count((String) p.get("id"));
            return n;
        });
        r.on("Interaction/like", q -> {
            User me = q.me();
            String id = target(q);
            if (likes.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(me.uid)) {
                Map<String, Object> c = Comments.find(id);
                String owner = c != null ? (String) c.get("uid") : Comments.owner(id);
                Db.notice(Db.user(owner), me, "like", q.p("obj_id", ""), "");
            }
            return "";
        });
        r.on("Interaction/cancel_like", q -> {
            User me = q.me();
            Set<String> s = likes.get(target(q));
            if (s != null) s.remove(me.uid);
            return "";
        });
    }
}
