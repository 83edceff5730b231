package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Suggestions while typing, on fapi "brand" (keyword, s_type) as {"tags": [...]}: s_type 1 gives tag
 * words (the tags of published photos and their captions' #tags, then the feed tags and the seeded
 * photo tags), 2 buy-ways, 3 products and any other value brands (the values of published tag points,
 * then seed "tag_defaults"); of these the ones that contain the keyword, the most used first.
 */
public class TagSuggest implements Area {
    @Override
    public void register(Routes r) {
        r.on("brand", q -> {
            String keyword = q.p("keyword", "").trim(), type = q.p("s_type", "");
            String kind = "2".equals(type) ? "buyway" : "3".equals(type) ? "product" : "brand";
            Map<String, Integer> used = "1".equals(type) ? PhotoTags.captionTags() : new LinkedHashMap<>();
            List<String> words = new ArrayList<>();
            for (Map<String, Object> p : Photos.photos.values())
                for (Object t : p.get("tags") instanceof List ? (List<?>) p.get("tags") : Collections.emptyList()) {
                    Object v = t instanceof Map ? ((Map<?, ?>) t).get("1".equals(type) ? "name" : PhotoTags.FIELDS.get(kind)) : null;
                    if (v != null && !v.toString().trim().isEmpty()) used.merge(v.toString().trim(), 1, Integer::sum);
                }
            if ("1".equals(type)) {
                words.addAll(Search.hotTags(null));
                words.addAll(PhotoTags.seed("space_tags"));
                words.addAll(PhotoTags.elseTags());
            } else for (Object d : (List<?>) Db.seedMap("tag_defaults").getOrDefault(kind, new ArrayList<>())) words.add((String) d);
            List<String> tags = new ArrayList<>();
            for (String w : PhotoTags.merge(new ArrayList<>(), used)) if (w.contains(keyword)) tags.add(w);
            for (String w : words) if (w.contains(keyword) && !tags.contains(w)) tags.add(w);
            return Collections.singletonMap("tags", tags);
        });
    }
}
