package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** App start: splash image, app settings (common_set on fapi), device ids, the Me tab's red dots. */
public class AppInit implements Area {
    /** imei|mac|real_imei -> device id. */
    static final Map<String, String> devices = new HashMap<>();

    static boolean empty(User u, String field) {
        Object v = u.info.get(field);
        return v == null || v.toString().isEmpty();
    }

    @Override
    public void register(Routes r) {
        r.on("AppInit/getStartPhoto", q -> {
            Map<String, Object> s = Db.seedMap("start_photo");
            if (s.get("img") == null) throw new Fail("暂无启动图");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.get("id"));
            m.put("url", Db.FILES + s.get("img"));
            m.put("link", s.getOrDefault("link", ""));
            return m;
        });
        r.on("common_set", q -> new LinkedHashMap<>(Db.seedMap("settings")));
        r.on("AppInit/saveDeviceId", q -> {
            String key = q.p("imei", "") + "|" + q.p("mac", "") + "|" + q.p("real_imei", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("device_id", devices.computeIfAbsent(key, k -> "d" + Db.id()));
            return m;
        });
        r.on("appInit/userreddot", q -> {
            User me = q.me();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : new String[]{"nick", "birthday", "avatar", "area"}) m.put(f, empty(me, f) ? 1 : 0);
            m.put("decoration", empty(me, "decoration_status") ? 1 : 0);
            m.put("safe", me.phone == null ? 1 : 0);
            m.put("feedback", Db.count(me, "feedback_unread"));
            return m;
        });
    }
}
