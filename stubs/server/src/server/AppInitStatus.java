package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** appInit/checkstatus (SubscribeInfo): 1 for each first-run step the caller has done (nick, decoration status, feed tags). */
public class AppInitStatus implements Area {
    @Override
    public void register(Routes r) {
        r.on("appInit/checkstatus", q -> {
            User me = q.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_nick", me.nick().isEmpty() ? 0 : 1);
            m.put("decoration_status", AppInit.empty(me, "decoration_status") ? 0 : 1);
            m.put("is_subscribed", me.tags.isEmpty() ? 0 : 1);
            return m;
        });
    }
}
