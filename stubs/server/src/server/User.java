package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** An account. Public profile fields live in info under the names of entity/HZUserInfo. */
public final class User {
    /** HZUserInfo's count fields, each filled from Db.count (0 until an area registers a counter). */
    static final String[] COUNTS = {"like", "favorite", "beliked", "befavorited", "photos", "favorite_photo", "favorite_article", "favorite_guide"};
    /** UserCounter's fields (strings in the entity). */
    static final String[] COUNTER = {"photo", "article", "ideabook", "collected_article", "answer", "draft_article", "favorite_answer", "follow_question", "favorite_photo"};

    public final String uid;
    public String phone, password, weixin, sina;
    public boolean banned;
    public final long created = Db.now();
    public final Map<String, Object> info = new LinkedHashMap<>();
    /** uids this user follows / that follow this user, and subscribed feed tag ids. */
    public final Set<String> following = new LinkedHashSet<>(), fans = new LinkedHashSet<>(), tags = new LinkedHashSet<>();
    /** uids this user blocked (interaction/ban). */
    public final Set<String> blocked = new LinkedHashSet<>();

    User(String uid) {
        this.uid = uid;
        info.put("type", "0");
        info.put("avatar", "");
        info.put("gender", "0");
        info.put("is_watermarking", 1);
        info.put("nick_can_edit", "1");
    }

    public String nick() {
        Object n = info.get("nick");
        return n == null ? "" : n.toString();
    }

    /** The HZUserInfo shape as viewer sees it (phone and bindPhone only for the user himself). */
    public Map<String, Object> json(User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", uid);
        m.put("uid", uid);
        m.putAll(info);
        m.put("follow", following.size());
        m.put("fans", fans.size());
        for (String c : COUNTS) m.put(c, Db.count(this, c));
        m.put("tag_ids", new ArrayList<>(tags));
        m.put("is_follow", viewer != null && viewer.following.contains(uid) ? 1 : 0);
        m.put("is_ban", viewer != null && viewer.blocked.contains(uid) ? 1 : 0);
        if (viewer == this) {
            m.put("phone", phone == null ? "" : phone);
            m.put("bindPhone", phone == null ? "0" : "1");
        }
        return m;
    }

    /** UserCounter: each field a string count. */
    public Map<String, Object> counter() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String c : COUNTER) m.put(c, String.valueOf(Db.count(this, c)));
        return m;
    }
}
