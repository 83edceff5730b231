package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Recommend/recommendActivity (activities open now, seed "activities") and Recommend/coverBanner (the day's cover, seed "cover"). */
public class Recommend implements Area {
    /** Activities whose status is 1 and whose end is still ahead. */
    static List<Map<String, Object>> open() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.seedList("activities"))
            if (((Number) a.getOrDefault("status", 1)).intValue() == 1 && Long.parseLong((String) a.get("end_time")) > Db.now()) l.add(a);
        return l;
    }

    @Override
    public void register(Routes r) {
        // Seeded activities run from the stand-in's start for their "days"; they carry InjoyActivity's fields.
        for (Map<String, Object> a : Db.seedList("activities")) {
            long start = Db.now();
            a.putIfAbsent("start_time", start);
            a.putIfAbsent("end_time", String.valueOf(start + ((Number) a.getOrDefault("days", 30)).longValue() * 86400));
            a.putIfAbsent("cover_pic_url", Db.FILES + a.get("img"));
            a.putIfAbsent("cover_pic_2_0_url", Db.FILES + a.get("img"));
            a.putIfAbsent("hot_photo_num", 0);
        }
        r.on("Recommend/recommendActivity", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Map<String, Object>> open = open();
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> a : open) if (a.get("tag") != null) tags.add(a.get("tag"));
            m.put("activitys", open);
            m.put("tags", tags);
            return m;
        });
        r.on("Recommend/coverBanner", q -> {
            Map<String, Object> c = Db.seedMap("cover");
            if (c.get("img") == null) throw new Fail("今日暂无封面");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("device_id", "");
            m.put("link_type", c.getOrDefault("link_type", ""));
            m.put("link", c.getOrDefault("link", ""));
            m.put("link_dest", c.getOrDefault("link_dest", ""));
            m.put("img_url", Db.FILES + c.get("img"));
            return m;
        });
    }
}
