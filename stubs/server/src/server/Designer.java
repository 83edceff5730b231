package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finding designers: member/getDesignerAreas2_0 (seed "designer_areas": {id, area_name}) and
 * member/getDesignerList2_0, the users of type 2 (seed "designers": {nick, area_id, and the
 * profile fields a designer fills: profile, service_area, min_price, max_price, accept_discuss}),
 * in an area or all, each with its latest photos.
 */
public class Designer implements Area {
    @Override
    public void register(Routes r) {
        for (Map<String, Object> s : Db.seedList("designers")) {
            User u = Question.person((String) s.get("nick"), "2");
            u.info.put("designer_area", s.get("area_id"));
            for (String k : new String[]{"profile", "service_area", "min_price", "max_price", "accept_discuss"}) u.info.put(k, s.getOrDefault(k, ""));
        }
        r.on("member/getDesignerAreas2_0", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", Db.seedList("designer_areas"));
            m.put("is_over", 1);
            return m;
        });
        r.on("member/getDesignerList2_0", q -> {
            String area = q.p("area_id", "");
            User viewer = q.user();
            List<Object> rows = new ArrayList<>();
            for (User u : Db.users.values()) {
                if (!"2".equals(u.info.get("type")) || !area.isEmpty() && !area.equals(String.valueOf(u.info.get("designer_area")))) continue;
                Map<String, Object> m = u.json(viewer);
                List<Object> last = new ArrayList<>();
                for (Map<String, Object> p : Photos.of(u.uid)) {
                    if (last.size() == 3) break;
                    Map<String, Object> lp = new LinkedHashMap<>();
                    lp.put("id", p.get("id"));
                    lp.put("pic_url", p.get("pic_url"));
                    last.add(lp);
                }
                m.put("last_photos", last);
                rows.add(m);
            }
            Collections.reverse(rows);
            return Question.page(rows, q.i("page", 1));
        });
    }
}
