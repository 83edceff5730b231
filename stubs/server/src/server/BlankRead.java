package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reading diaries (rich-text blanks, Db.blanks, which publishing fills; seed "blanks" adds
 * published ones): Blank/detail, deleting one's own, and the page blank_detail/ID.html that the
 * diary's WebView loads (?in=1 previews a draft).
 */
public class BlankRead implements Area {
    static String id(Map<String, Object> b) {
        Object id = b.get("blank_id");
        return String.valueOf(id != null ? id : b.get("bid"));
    }

    /** A published diary, or one's own draft; else code 9 (deleted). */
    static Map<String, Object> get(String id, User viewer, boolean preview) {
        Map<String, Object> b = id == null ? null : Db.blanks.get(id);
        boolean mine = b != null && viewer != null && viewer.uid.equals(b.get("uid"));
        if (b == null || !mine && !preview && !"1".equals(String.valueOf(b.get("status")))) throw new Fail(9, "日记不存在或者已被删除");
        return b;
    }

    static String esc(Object s) {
        return String.valueOf(s == null ? "" : s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public void register(Routes r) {
        for (Map<String, Object> s : Db.seedList("blanks")) {
            Map<String, Object> b = new LinkedHashMap<>(s);
            String id = Db.id(5);
            b.put("blank_id", id);
            b.put("bid", id);
            b.put("uid", Question.person((String) s.get("nick"), "0").uid);
            b.put("status", "1");
            b.put("addtime", Db.now());
            Db.blanks.put(id, b);
        }
        Comments.owners.add(id -> Db.blanks.containsKey(id) ? (String) Db.blanks.get(id).get("uid") : null);
        InteractionFavorite.cards.put("5", (id, viewer) -> {
            Map<String, Object> b = Db.blanks.get(id);
            if (b == null || !"1".equals(String.valueOf(b.get("status")))) return null;
            User author = Db.user((String) b.get("uid"));
            Map<String, Object> card = new LinkedHashMap<>(b);
            card.put("status", 1);
            card.put("user_info", author == null ? null : author.json(viewer));
            return card;
        });
        r.on("Blank/detail", q -> {
            User viewer = q.user();
            Map<String, Object> b = get(q.p("blank_id"), viewer, false), info = new LinkedHashMap<>(b), counter = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            String id = id(b), url = "https://m.homeapp.example/blank_detail/" + id + ".html";
            User author = Db.user((String) b.get("uid"));
            info.put("bid", id);
            info.put("html_content", b.get("content"));
            info.put("share_url", url);
            info.put("is_favorited", InteractionFavorite.has(viewer, id) ? 1 : 0);
            counter.put("comment", Comments.count(id));
            counter.put("like", InteractionLike.count(id));
            counter.put("favorite", InteractionFavorite.count(id));
            counter.put("share", 0);
            m.put("user_info", author == null ? null : author.json(viewer));
            m.put("share_info", Db.share("blank", id, String.valueOf(b.get("title")), "", url, String.valueOf(b.getOrDefault("cover_pic_url", ""))));
            m.put("counter", counter);
            m.put("blank_info", info);
            return m;
        });
        if (r.get(Routes.key("Blank/delete")) == null)
            r.on("Blank/delete", q -> {
                User me = q.me();
                Map<String, Object> b = get(q.p("blank_id"), me, false);
                if (!me.uid.equals(b.get("uid"))) throw new Fail("只能删除自己的日记");
                Db.blanks.remove(id(b));
                return "";
            });
        r.on("blank_detail/*", q -> {
            String name = q.route.substring(q.route.lastIndexOf('/') + 1).replace(".html", "");
            Map<String, Object> b = Db.blanks.get(name);
            if (b == null || !"1".equals(String.valueOf(b.get("status"))) && !"1".equals(q.p("in"))) {
                return Reply.bytes("text/html; charset=utf-8", "<html><body><p>日记不存在或者已被删除</p></body></html>".getBytes(StandardCharsets.UTF_8));
            }
            User author = Db.user((String) b.get("uid"));
            String html = "<html><head><title>" + esc(b.get("title")) + "</title></head><body><h1>" + esc(b.get("title")) + "</h1>"
                    + "<p><a href=\"hhz://user:" + b.get("uid") + "\">" + esc(author == null ? "" : author.nick()) + "</a></p>"
                    + "<div id=\"content\">" + b.getOrDefault("content", "") + "</div>"
                    + "<p><a href=\"hhz://comment-list-guide:" + id(b) + "\">评论 " + Comments.count(id(b)) + "</a></p></body></html>";
            return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
