package server;

import java.util.Collections;
import java.util.Map;

/** Dynamic/dynamicCount: feed entries (Db.feed) by users the caller follows that are newer than newest_id. */
public class Dynamic implements Area {
    @Override
    public void register(Routes r) {
        r.on("Dynamic/dynamicCount", q -> {
            User me = q.me();
            long newest;
            try {
                newest = Long.parseLong(q.p("newest_id", "").trim());
            } catch (NumberFormatException e) {
                return Collections.singletonMap("n", 0);
            }
            int n = 0;
            for (Map<String, Object> e : Db.feed)
                if (me.following.contains(e.get("uid")) && Long.parseLong((String) e.get("id")) > newest) n++;
            return Collections.singletonMap("n", n);
        });
    }
}
