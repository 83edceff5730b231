package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * is_debug (api.example, GET ?uid=): the debug tools a user may see (DebugInfo): "myuid" and "https"
 * for the uids in debugUsers (seed "debug_uids" and what the staff add), none for others.
 */
public class Debug implements Area {
    public static final Set<String> debugUsers = new LinkedHashSet<>();

    @Override
    public void register(Routes r) {
        for (Object uid : (List<?>) Db.seed.getOrDefault("debug_uids", new ArrayList<>())) debugUsers.add(String.valueOf(uid));
        r.on("is_debug", q -> {
            String uid = q.p("uid", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("items", debugUsers.contains(uid) ? Arrays.asList("myuid", "https") : new ArrayList<>());
            return m;
        });
    }
}
