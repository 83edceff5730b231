package server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * UserSettings/*: who may send the user each kind of notice (MsgNoticeEntity.MsgNoticeInfo): "1" anyone,
 * "2" people the user follows, "3" nobody; "1" until set. member/getPhone: the user's bound phone.
 */
public class UserSettings implements Area {
    static final List<String> KEYS = Arrays.asList("befollowed_notice", "beliked_notice", "becommented_notice", "befavorited_notice");
    /** uid -> key -> value. */
    static final Map<String, Map<String, String>> settings = new HashMap<>();

    /** The user's setting for key ("1" unless set). */
    public static String get(User u, String key) {
        return settings.getOrDefault(u.uid, new HashMap<>()).getOrDefault(key, "1");
    }

    static Map<String, Object> json(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : KEYS) m.put(k, get(u, k));
        m.put("uid", u.uid);
        return m;
    }

    @Override
    public void register(Routes r) {
        r.on("UserSettings/getUserSettings", q -> json(q.me()));
        r.on("UserSettings/setUserSetting", q -> {
            User me = q.me();
            String key = q.p("key", ""), value = q.p("value", "");
            if (!KEYS.contains(key)) throw new Fail("未知的设置项");
            if (!Arrays.asList("1", "2", "3").contains(value)) throw new Fail("设置值不正确");
            settings.computeIfAbsent(me.uid, k -> new HashMap<>()).put(key, value);
            return json(me);
        });
        r.on("member/getPhone", q -> {
            User me = q.me();
            if (me.phone == null) throw new Fail("未绑定手机号");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", me.uid);
            m.put("phone", me.phone);
            return m;
        });
    }
}
