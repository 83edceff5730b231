package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The photos a user released, to use again (ReleasedPhotoEntity.ReleasedPhotoInfo), newest first:
 * Interaction/get_home_list (marks those already in activity_id), get_only_photo_list and
 * getHomeList2_4 (20 a page).
 */
public class InteractionReleased implements Area {
    static Map<String, Object> page(Req q, int limit) {
        String uid = q.p("uid", "");
        if (uid.isEmpty()) uid = q.me().uid;
        String activity = q.p("activity_id", "");
        List<Map<String, Object>> all = Photos.of(uid);
        int page = Math.max(1, q.i("page", 1)), from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : all.subList(from, to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("photo_id", p.get("id"));
            m.put("remark", p.get("remark"));
            for (String k : new String[]{"pic_url", "new_pic_url", "thumb_pic_url", "phone_pic_url", "pic_jpg_url"}) m.put(k, p.get("pic_url"));
            m.put("tags", p.get("tags"));
            m.put("is_join_activity", !activity.isEmpty() && activity.equals(p.get("activity_id")) ? 1 : 0);
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_over", to >= all.size() ? 1 : 0);
        m.put("rows", rows);
        return m;
    }

    @Override
    public void register(Routes r) {
        r.on("Interaction/get_home_list", q -> page(q, Math.max(1, q.i("limit", 20))));
        r.on("Interaction/get_only_photo_list", q -> page(q, Math.max(1, q.i("limit", 20))));
        r.on("Interaction/getHomeList2_4", q -> page(q, 20));
    }
}
