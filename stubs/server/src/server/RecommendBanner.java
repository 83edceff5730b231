package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Recommend/recommend_banner2_0: the banners of a screen by type (seed "banners": {type: [{img, link}]}) as ItemBannerInfo rows. */
public class RecommendBanner implements Area {
    @SuppressWarnings("unchecked")
    @Override
    public void register(Routes r) {
        if (r.get(Routes.key("Recommend/recommend_banner2_0")) != null) return;
        r.on("Recommend/recommend_banner2_0", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : (List<Map<String, Object>>) Db.seedMap("banners").getOrDefault(q.p("type", ""), Collections.emptyList())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", b.getOrDefault("id", String.valueOf(rows.size() + 1)));
                m.put("banner", Db.FILES + b.get("img"));
                m.put("link", b.getOrDefault("link", ""));
                m.put("link_type", "");
                m.put("link_dest", "");
                rows.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows);
            m.put("is_over", 1);
            return m;
        });
    }
}
