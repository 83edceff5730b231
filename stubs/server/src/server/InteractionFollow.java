package server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Interaction/follow and cancel_follow (User.following / fans, a "follow" notice), interaction/ban,
 * cancelBan and banList (User.blocked: a block ends the follows both ways and stops new ones), and
 * the fans / following lists (FansInfoEntity.HZUserInfos), newest first, paged after start_id (a uid).
 */
public class InteractionFollow implements Area {
    static final int PAGE = 20;

    /** Whether either of the two blocked the other. */
    static boolean banned(User a, User b) {
        return a.blocked.contains(b.uid) || b.blocked.contains(a.uid);
    }

    static User other(Req q, String field) {
        User u = Db.user(q.p(field));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** {rows: HZUserInfo for viewer, is_over} of the uids, newest first, after startId. */
    static Map<String, Object> page(Collection<String> uids, String startId, User viewer) {
        List<String> l = new ArrayList<>(uids);
        java.util.Collections.reverse(l);
        int from = startId == null || startId.isEmpty() ? 0 : l.indexOf(startId) + 1;
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < l.size() && rows.size() < PAGE; i++) {
            User u = Db.user(l.get(i));
            if (u != null) rows.add(u.json(viewer));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", rows);
        m.put("is_over", from + PAGE >= l.size() ? 1 : 0);
        return m;
    }

    @Override
    public void register(Routes r) {
        // Interaction/follow and cancel_follow are registered here only when no other area has.
        if (r.get(Routes.key("Interaction/follow")) == null) r.on("Interaction/follow", q -> {
            User me = q.me(), u = other(q, "befollowed_uid");
            if (u == me) throw new Fail("不能关注自己");
            if (banned(me, u)) throw new Fail("你们之间有黑名单关系，无法关注");
            if (me.following.add(u.uid)) {
                u.fans.add(me.uid);
                Db.notice(u, me, "follow", me.uid, "关注了你");
            }
            return "";
        });
        if (r.get(Routes.key("Interaction/cancel_follow")) == null) r.on("Interaction/cancel_follow", q -> {
            User me = q.me(), u = other(q, "befollowed_uid");
            me.following.remove(u.uid);
            u.fans.remove(me.uid);
            return "";
        });
        r.on("interaction/ban", q -> {
            User me = q.me(), u = other(q, "beblacked_uid");
            if (u == me) throw new Fail("不能拉黑自己");
            me.blocked.add(u.uid);
            me.following.remove(u.uid);
            me.fans.remove(u.uid);
            u.following.remove(me.uid);
            u.fans.remove(me.uid);
            return "";
        });
        r.on("interaction/cancelBan", q -> {
            q.me().blocked.remove(other(q, "beblacked_uid").uid);
            return "";
        });
        r.on("interaction/banList", q -> {
            User me = q.me();
            return page(me.blocked, q.p("start_id", ""), me);
        });
        r.on("interaction/fans_list", q -> page(Member.target(q).fans, q.p("start_id", ""), q.user()));
        r.on("interaction/follow_list", q -> page(Member.target(q).following, q.p("start_id", ""), q.user()));
    }
}
