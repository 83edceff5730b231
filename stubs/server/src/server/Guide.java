package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Guides (seed "guides": {title, subhead, share_desc, tags, content (HTML), nick}): the tag list,
 * listing by tag, search, whether one is favourited, and the page h5_guideDetail/?guide_id= that
 * the guide's WebView loads (its counters, author and share_info as the app's jsoup reads them).
 */
public class Guide implements Area {
    public static final Map<String, Map<String, Object>> guides = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    static List<Object> tags(Map<String, Object> g) {
        return (List<Object>) g.getOrDefault("tags", Collections.emptyList());
    }

    /** BannerGuide: {guide_info}. */
    static Map<String, Object> banner(Map<String, Object> g) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"guide_id", "title", "subhead", "share_desc", "addtime", "cover_pic_url"}) info.put(k, g.get(k));
        info.put("cover_pic_2_0_url", g.get("cover_pic_url"));
        info.put("thumb_pic_url", g.get("cover_pic_url"));
        info.put("guide_type", 1);
        info.put("admin_tag", String.join(",", (List<String>) (List<?>) tags(g)));
        return Collections.singletonMap("guide_info", info);
    }

    static Map<String, Object> page(List<Map<String, Object>> l, int page) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : l) rows.add(banner(g));
        return Question.page(rows, page);
    }

    /** The guide's share info; its long picture is the page itself. */
    static Map<String, Object> share(Map<String, Object> g, String url) {
        Map<String, Object> m = Db.share("guide", (String) g.get("guide_id"), (String) g.get("title"), String.valueOf(g.get("share_desc")), url, (String) g.get("cover_pic_url"));
        m.put("cut_pic", Collections.singletonMap("url", url));
        return m;
    }

    static String esc(Object s) {
        return BlankRead.esc(s);
    }

    @Override
    public void register(Routes r) {
        for (Map<String, Object> s : Db.seedList("guides")) {
            Map<String, Object> g = new LinkedHashMap<>(s);
            String id = Db.id(3);
            g.put("guide_id", id);
            g.put("uid", Question.person((String) s.get("nick"), "0").uid);
            g.put("addtime", Db.now());
            g.put("cover_pic_url", s.get("cover") == null ? "" : Db.FILES + s.get("cover"));
            guides.put(id, g);
        }
        Comments.owners.add(id -> guides.containsKey(id) ? (String) guides.get(id).get("uid") : null);
        InteractionFavorite.cards.put("3", (id, viewer) -> guides.containsKey(id) ? banner(guides.get(id)) : null);
        r.on("Guide/getRecommendTags", q -> {
            Set<Object> tags = new LinkedHashSet<>();
            for (Map<String, Object> g : guides.values()) tags.addAll(tags(g));
            return Collections.singletonMap("rows", new ArrayList<>(tags));
        });
        r.on("Guide/listing2_0", q -> {
            String tag = q.p("keyword", "");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : guides.values()) if (tag.isEmpty() || tags(g).contains(tag)) l.add(g);
            Collections.reverse(l);
            return page(l, q.i("page", 1));
        });
        r.on("Guide/guide_associate_by_tag", q -> {
            String k = q.p("keyword", "");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : guides.values())
                if (tags(g).contains(k) || String.valueOf(g.get("title")).contains(k) || String.valueOf(g.get("subhead")).contains(k)) l.add(g);
            Collections.reverse(l);
            return page(l, q.i("page", 1));
        });
        r.on("Guide/is_favorite", q -> {
            User me = q.me();
            if (!guides.containsKey(q.p("guide_id", ""))) throw new Fail(9, "指南不存在或者已被删除");
            return Collections.singletonMap("is_favorited", InteractionFavorite.has(me, q.p("guide_id")) ? 1 : 0);
        });
        r.on("h5_guideDetail", q -> {
            Map<String, Object> g = guides.get(q.p("guide_id", ""));
            String html;
            if (g == null) html = "<html><body><p>指南不存在或者已被删除</p></body></html>";
            else {
                String id = (String) g.get("guide_id"), url = "https://m.homeapp.example/h5_guideDetail/?guide_id=" + id;
                User author = Db.user((String) g.get("uid"));
                html = "<html><head><title>" + esc(g.get("title")) + "</title></head><body><h1>" + esc(g.get("title")) + "</h1>"
                        + "<p><a href=\"hhz://user:" + g.get("uid") + "\">" + esc(author == null ? "" : author.nick()) + "</a></p>"
                        + "<div id=\"content\">" + g.getOrDefault("content", "") + "</div>"
                        + "<span id=\"counter_favorite\" hidden>" + InteractionFavorite.count(id) + "</span>"
                        + "<span id=\"counter_share\" hidden>0</span>"
                        + "<span id=\"counter_comment\" hidden>" + Comments.count(id) + "</span>"
                        + "<span id=\"guide_uid\" hidden>" + g.get("uid") + "</span>"
                        + "<div id=\"share_info\" hidden>" + esc(Json.write(share(g, url))) + "</div>"
                        + "<p><a href=\"hhz://comment-list-guide:" + id + "\">查看评论</a></p></body></html>";
            }
            return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
