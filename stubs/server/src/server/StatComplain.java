package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stat/addComplain: a report (or, from the settings, a suggestion) is kept: {id, uid, msg, from (what
 * is reported, e.g. "uid:12", "photo_id:34"), type (common_set's complainType / suggestType), dest
 * (a comment id), phone_type, phone_ver, app_ver, addtime}.
 */
public class StatComplain implements Area {
    public static final List<Map<String, Object>> complaints = new ArrayList<>();

    @Override
    public void register(Routes r) {
        r.on("Stat/addComplain", q -> {
            User me = q.me();
            if (q.p("msg", "").trim().isEmpty()) throw new Fail("发送内容不能为空");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", Db.id());
            c.put("uid", me.uid);
            for (String k : new String[]{"msg", "from", "type", "dest", "phone_type", "phone_ver", "app_ver"}) c.put(k, q.p(k, ""));
            c.put("addtime", Db.now());
            complaints.add(c);
            return "";
        });
    }
}
