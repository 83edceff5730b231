package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Special topics (seed "special_topics": {name, img, banner, intro, items: app links with titles}):
 * Ad/getSitemList lists them as PhotoHomeInfo rows that link to hhz://specialItem:ID, and the page
 * h5_specialDetail/?guide_id= shows one (banner_url and share_info as the app's jsoup reads them).
 */
public class SpecialTopic implements Area {
    public static final Map<String, Map<String, Object>> topics = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public void register(Routes r) {
        for (Map<String, Object> s : Db.seedList("special_topics")) {
            Map<String, Object> t = new LinkedHashMap<>(s);
            t.put("id", Db.id());
            topics.put((String) t.get("id"), t);
        }
        r.on("Ad/getSitemList", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : topics.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.get("id"));
                m.put("type", "special");
                m.put("name", t.get("name"));
                m.put("pic_url", Db.FILES + t.get("img"));
                m.put("link", "hhz://specialItem:" + t.get("id"));
                rows.add(m);
            }
            return Question.page(rows, q.i("page", 1));
        });
        r.on("h5_specialDetail", q -> {
            Map<String, Object> t = topics.get(q.p("guide_id", ""));
            StringBuilder html = new StringBuilder("<html><head><title>");
            if (t == null) html.append("</title></head><body><p>专题不存在</p>");
            else {
                String url = "https://m.homeapp.example/h5_specialDetail/?guide_id=" + t.get("id");
                html.append(BlankRead.esc(t.get("name"))).append("</title></head><body><h1>").append(BlankRead.esc(t.get("name"))).append("</h1>")
                        .append("<p>").append(BlankRead.esc(t.get("intro"))).append("</p><ul>");
                for (Map<String, Object> i : (List<Map<String, Object>>) t.getOrDefault("items", new ArrayList<>()))
                    html.append("<li><a href=\"").append(BlankRead.esc(i.get("link"))).append("\">").append(BlankRead.esc(i.get("title"))).append("</a></li>");
                html.append("</ul><span id=\"banner_url\" hidden>").append(Db.FILES).append(t.get("banner")).append("</span>")
                        .append("<div id=\"share_info\" hidden>").append(BlankRead.esc(Json.write(Db.share("special", (String) t.get("id"),
                                (String) t.get("name"), String.valueOf(t.get("intro")), url, Db.FILES + t.get("img"))))).append("</div>");
            }
            return Reply.bytes("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
