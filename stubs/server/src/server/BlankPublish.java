package server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Writing a diary in the rich editor (webEdit): Blank/auto keeps the draft (Db.blanks, status "0")
 * with a version that guards against an older copy overwriting a newer one; Blank/edit stores the
 * finished text, Blank/publish publishes it with its tags (status "1").
 */
public class BlankPublish implements Area {
    static final String[] TAGS = {"装修日记", "软装搭配", "收纳", "旧房改造", "好物推荐", "设计灵感"};

    static Map<String, Object> mine(User me, String id) {
        Map<String, Object> b = Db.blanks.get(id == null ? "" : id);
        if (b == null || !me.uid.equals(b.get("uid"))) throw new Fail("草稿不存在");
        return b;
    }

    static boolean empty(Object html) {
        return html == null || html.toString().replaceAll("<[^>]*>", "").trim().isEmpty() && !html.toString().contains("<img");
    }

    static void cover(Map<String, Object> b, String picId) {
        if (picId == null || picId.isEmpty()) return;
        b.put("cover_pic_id", picId);
        b.put("cover_pic_url", ArticlePublish.picUrl(picId));
    }

    /** What a published diary must have. */
    static void check(Map<String, Object> b) {
        if (b.get("title").toString().trim().isEmpty()) throw new Fail("请填写标题");
        if (b.get("cover_pic_url").toString().isEmpty()) throw new Fail("请上传封面");
        if (empty(b.get("content"))) throw new Fail("请填写正文");
    }

    @Override
    public void register(Routes r) {
        r.on("Blank/auto", q -> {
            User me = q.me();
            Map<String, Object> b, m = new LinkedHashMap<>();
            if (q.p("blank_id", "").isEmpty()) {
                String id = Db.id(5);
                b = new LinkedHashMap<>();
                b.put("bid", id);
                b.put("blank_id", id);
                b.put("uid", me.uid);
                b.put("cover_pic_id", "");
                b.put("cover_pic_url", "");
                b.put("status", "0");
                b.put("version", "0");
                b.put("is_origin", "0");
                b.put("user_tag", "");
                b.put("addtime", Db.now());
                Db.blanks.put(id, b);
            } else {
                b = mine(me, q.p("blank_id"));
                if (!"1".equals(q.p("imposed")) && !q.p("version", "").isEmpty() && !q.p("version").equals(b.get("version"))) {
                    m.put("blank_id", b.get("blank_id"));
                    m.put("isAlert", "1");
                    m.put("status", b.get("status"));
                    m.put("version", b.get("version"));
                    return m;
                }
            }
            b.put("title", q.p("title", ""));
            b.put("content", q.p("content", ""));
            cover(b, q.p("cover_pic_id"));
            b.put("version", String.valueOf(Integer.parseInt((String) b.get("version")) + 1));
            b.put("edittime", Db.now());
            m.put("blank_id", b.get("blank_id"));
            m.put("isAlert", "0");
            m.put("status", b.get("status"));
            m.put("version", b.get("version"));
            return m;
        });
        r.on("Blank/getBlankNow", q -> mine(q.me(), q.p("blank_id")));
        r.on("Blank/edit", q -> {
            Map<String, Object> b = mine(q.me(), q.p("blank_id"));
            if (q.p("title") != null) {
                Map<String, Object> edit = new LinkedHashMap<>(b);
                edit.put("title", q.p("title").trim());
                edit.put("content", q.p("content", ""));
                cover(edit, q.p("cover_pic_id"));
                check(edit);
                b.putAll(edit);
                b.put("edittime", Db.now());
            }
            if (q.p("is_origin") != null) b.put("is_origin", q.p("is_origin"));
            if (q.p("user_tag") != null) b.put("user_tag", q.p("user_tag"));
            return "";
        });
        r.on("Blank/getUserTags", q -> {
            User me = q.me();
            Set<String> tags = new LinkedHashSet<>();
            for (Map<String, Object> b : Db.blanks.values())
                if (me.uid.equals(b.get("uid")) && "1".equals(b.get("status")))
                    for (String t : b.get("user_tag").toString().split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            tags.addAll(Arrays.asList(TAGS));
            return tags;
        });
        r.on("Blank/publish", q -> {
            User me = q.me();
            Map<String, Object> b = mine(me, q.p("blank_id"));
            check(b);
            String tags = q.p("user_tag", "");
            if (tags.split(",").length > 5) throw new Fail("最多选择5个标签");
            b.put("user_tag", tags);
            b.put("is_origin", q.p("is_origin", "0"));
            if (!"1".equals(b.get("status"))) {
                b.put("status", "1");
                b.put("publish_time", Db.now());
                Db.dynamic(me, "blank", (String) b.get("blank_id"));
            }
            b.put("edittime", Db.now());
            String id = (String) b.get("blank_id"), text = b.get("content").toString().replaceAll("<[^>]*>", "").trim();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_info", me.json(me));
            m.put("counter", me.counter());
            m.put("share_info", Db.share("blank", id, (String) b.get("title"), text.length() > 60 ? text.substring(0, 60) : text,
                    "https://m.homeapp.example/blank/" + id, (String) b.get("cover_pic_url")));
            return m;
        });
    }
}
