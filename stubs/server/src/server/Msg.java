package server;

import java.util.Collections;
import java.util.Map;

/** Msg/count: the caller's unread notices (Db.notices). */
public class Msg implements Area {
    static int unread(User me) {
        int n = 0;
        if (me != null) for (Map<String, Object> e : Db.notices) if (me.uid.equals(e.get("uid")) && !Boolean.TRUE.equals(e.get("read"))) n++;
        return n;
    }

    @Override
    public void register(Routes r) {
        r.on("Msg/count", q -> Collections.singletonMap("n", unread(q.me())));
    }
}
