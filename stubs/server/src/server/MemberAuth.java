package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The brand and designer lists of DayAdminActivity (DayAdminEntity.DayAdminInfo): member/authUserList
 * (brands, type 1, or designers, type 2, with their areas) and member/authUserListByArea (the
 * designers of one area), most followed first.
 */
public class MemberAuth implements Area {
    static final int PAGE = 20;

    /** HZUserInfo of u for viewer, with last_photos (the three newest photos u published). */
    static Map<String, Object> card(User u, User viewer) {
        Map<String, Object> m = u.json(viewer);
        List<Object> last = new ArrayList<>();
        for (int i = Db.feed.size() - 1; i >= 0 && last.size() < 3; i--) {
            Map<String, Object> e = Db.feed.get(i);
            if (!u.uid.equals(e.get("uid")) || !"photo".equals(e.get("type"))) continue;
            Map<String, Object> p = DynamicIndex.photo((String) e.get("obj_id"), viewer);
            if (p == null) continue;
            Map<String, Object> lp = new LinkedHashMap<>();
            lp.put("id", p.get("id"));
            lp.put("pic_url", DynamicIndex.picUrl(p));
            last.add(lp);
        }
        m.put("last_photos", last);
        return m;
    }

    /** One page (1-based) of users as cards under key, with is_over and total. */
    static Map<String, Object> page(String key, List<User> users, int page, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        int from = Math.max(0, (page - 1) * PAGE);
        for (int i = from; i < users.size() && i < from + PAGE; i++) rows.add(card(users.get(i), viewer));
        m.put(key, rows);
        m.put("total", users.size());
        m.put("is_over", from + PAGE >= users.size() ? 1 : 0);
        return m;
    }

    static List<User> ofType(String type, String area) {
        List<User> l = new ArrayList<>();
        for (User u : Db.users.values())
            if (!u.banned && type.equals(String.valueOf(u.info.get("type"))) && (area == null || area.equals(u.info.get("area")))) l.add(u);
        l.sort((a, b) -> b.fans.size() - a.fans.size());
        return l;
    }

    @Override
    public void register(Routes r) {
        r.on("member/authUserList", q -> {
            String type = q.p("type", "2");
            List<User> l = ofType(type, null);
            Map<String, Object> m = page("rows", l, q.i("page", 1), q.user());
            if ("2".equals(type)) {
                Map<String, Map<String, Object>> areas = new LinkedHashMap<>();
                for (User u : l) {
                    Object area = u.info.get("area");
                    if (area == null || area.toString().isEmpty()) continue;
                    Map<String, Object> a = areas.computeIfAbsent(area.toString(), k -> {
                        Map<String, Object> n = new LinkedHashMap<>();
                        n.put("id", k);
                        n.put("area_name", k);
                        n.put("count", 0);
                        return n;
                    });
                    a.put("count", (Integer) a.get("count") + 1);
                    a.put("remark", a.get("count") + "位设计师");
                }
                for (Map<String, Object> a : areas.values()) a.remove("count");
                m.put("areas", new ArrayList<>(areas.values()));
            }
            return m;
        });
        r.on("member/authUserListByArea", q -> {
            String area = q.p("area_id", "");
            if (area.isEmpty()) throw new Fail("请选择地区");
            return page("rows", ofType("2", area), q.i("page", 1), q.user());
        });
    }
}
