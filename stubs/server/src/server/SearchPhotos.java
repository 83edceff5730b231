package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Search/photos2_0: the gallery tab's photos (InjoyActivityInfo), PAGE a page. Keyword "推荐" (the
 * gallery's first tab) or none: every photo; else the photos whose photo_info mentions it.
 * search_type 1: most liked first; otherwise newest first.
 */
public class SearchPhotos implements Area {
    static final int PAGE = 20;

    @Override
    public void register(Routes r) {
        r.on("Search/photos2_0", q -> {
            String keyword = q.p("keyword", "推荐").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : RecommendHome.photos(q.user())) {
                p.remove("time");
                if ("推荐".equals(keyword) || DynamicIndex.mentions(p.get("photo_info"), keyword)) rows.add(p);
            }
            if (q.i("search_type", 0) == 1) rows.sort((a, b) -> RecommendHome.likes(b) - RecommendHome.likes(a));
            int page = Math.max(1, q.i("page", 1)), from = (page - 1) * PAGE;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
            m.put("total", rows.size());
            m.put("is_over", from + PAGE >= rows.size() ? 1 : 0);
            m.put("search_type", String.valueOf(q.i("search_type", 0)));
            return m;
        });
    }
}
