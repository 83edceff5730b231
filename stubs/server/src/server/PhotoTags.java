package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tags offered while publishing a photo: Recommend/tagsForSpacePhoto (seed "space_tags"),
 * tagsForElsePhoto (seed "else_tags", then the #tags of published captions, most used first),
 * allTags (all of these), and on fapi imgtag_recommendtag?type=buyway|brand|product (the values of
 * published tag points, most used first, then seed "tag_defaults").
 */
public class PhotoTags implements Area {
    /** Tag point field of each imgtag_recommendtag type. */
    static final Map<String, String> FIELDS = new LinkedHashMap<>();

    static {
        FIELDS.put("buyway", "address");
        FIELDS.put("brand", "brand");
        FIELDS.put("product", "product_type");
    }

    @SuppressWarnings("unchecked")
    static List<String> seed(String key) {
        Object v = Db.seed.get(key);
        return v instanceof List ? (List<String>) v : new ArrayList<>();
    }

    /** words, then the counted ones not among them, most counted first. */
    static List<String> merge(List<String> words, Map<String, Integer> counted) {
        List<String> l = new ArrayList<>(words);
        List<Map.Entry<String, Integer>> e = new ArrayList<>(counted.entrySet());
        e.sort((a, b) -> b.getValue() - a.getValue());
        for (Map.Entry<String, Integer> t : e) if (!l.contains(t.getKey())) l.add(t.getKey());
        return l;
    }

    /** How often each #tag occurs in published captions. */
    static Map<String, Integer> captionTags() {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (Map<String, Object> p : Photos.photos.values()) {
            Matcher m = Pattern.compile("#([^#\\s]+)").matcher(String.valueOf(p.get("remark")));
            while (m.find()) n.merge(m.group(1), 1, Integer::sum);
        }
        return n;
    }

    static Map<String, Object> zone(List<String> tags) {
        List<Object> l = new ArrayList<>();
        for (String t : tags) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tag", t);
            l.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tags", l);
        return m;
    }

    static List<String> elseTags() {
        Map<String, Integer> used = captionTags();
        for (String s : seed("space_tags")) used.remove(s);
        return merge(seed("else_tags"), used);
    }

    @Override
    public void register(Routes r) {
        r.on("Recommend/tagsForSpacePhoto", q -> zone(seed("space_tags")));
        r.on("Recommend/tagsForElsePhoto", q -> zone(elseTags()));
        r.on("Recommend/allTags", q -> {
            List<String> all = merge(seed("space_tags"), new LinkedHashMap<>());
            for (String t : elseTags()) if (!all.contains(t)) all.add(t);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tags", all);
            return m;
        });
        r.on("imgtag_recommendtag", q -> {
            String field = FIELDS.get(q.p("type", ""));
            if (field == null) throw new Fail("标签类型不正确");
            Map<String, Integer> used = new LinkedHashMap<>();
            for (Map<String, Object> p : Photos.photos.values())
                if (p.get("tags") instanceof List) for (Object t : (List<?>) p.get("tags")) {
                    Object v = t instanceof Map ? ((Map<?, ?>) t).get(field) : null;
                    if (v != null && !v.toString().trim().isEmpty()) used.merge(v.toString().trim(), 1, Integer::sum);
                }
            Map<String, Object> defaults = Db.seedMap("tag_defaults");
            List<String> l = merge(new ArrayList<>(), used);
            for (Object d : (List<?>) defaults.getOrDefault(q.p("type"), new ArrayList<>())) if (!l.contains(d)) l.add((String) d);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tags", l);
            return m;
        });
    }
}
