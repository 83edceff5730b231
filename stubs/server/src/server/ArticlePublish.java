package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writing a whole-house article (publishArticle screens): the house info makes the draft (Db.articles,
 * status 3), then its head, spaces with their pictures and questions are edited; article_publish1_2
 * checks it and publishes it (status 1). Also the author's list of articles and diaries (Article/get_home_list2_*).
 */
public class ArticlePublish implements Area {
    static final List<String> SPACES = Arrays.asList("户型图", "客厅", "餐厅", "厨房", "卧室", "卫生间");
    static final List<String> QUESTIONS = Arrays.asList("房子的基本情况", "装修花了多长时间", "最满意的地方", "最不满意的地方");

    /** me's own article, or a message. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> mine(User me, String id) {
        Map<String, Object> a = Db.articles.get(id == null ? "" : id);
        if (a == null || !me.uid.equals(a.get("uid"))) throw new Fail("文章不存在");
        return a;
    }

    static int status(Map<String, Object> a) {
        return Integer.parseInt(String.valueOf(a.get("status")));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> part(Map<String, Object> a, String key) {
        return (Map<String, Object>) a.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> spaces(Map<String, Object> a) {
        return (List<Map<String, Object>>) a.computeIfAbsent("show_photo_info", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> pics(Map<String, Object> space) {
        return (List<Map<String, Object>>) space.get("show_pics");
    }

    static String picUrl(String picId) {
        Map<String, Object> p = PhotosPublish.pics.get(picId == null ? "" : picId);
        return p == null ? "" : (String) p.get("pic_url");
    }

    static Map<String, Object> newSpace(Map<String, Object> a, String name) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("a_p_id", Db.id());
        s.put("name", name);
        s.put("show_pics", new ArrayList<>());
        spaces(a).add(s);
        return s;
    }

    /** HouseSpaceInfo of a stored space. */
    static Map<String, Object> spaceInfo(Map<String, Object> s) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> pics = pics(s);
        m.put("a_p_id", s.get("a_p_id"));
        m.put("name", s.get("name"));
        m.put("thumb_pic_url", pics.isEmpty() ? "" : pics.get(0).get("thumb_pic_url"));
        m.put("photo_count", pics.size());
        m.put("photo_list", pics);
        return m;
    }

    static int photoCount(Map<String, Object> a) {
        int n = 0;
        for (Map<String, Object> s : spaces(a)) n += pics(s).size();
        return n;
    }

    /** BannerArticle of a stored article. */
    static Map<String, Object> banner(Map<String, Object> a, User viewer) {
        Map<String, Object> head = part(a, "head_info"), house = part(a, "house_info"), info = new LinkedHashMap<>(), m = new LinkedHashMap<>();
        info.put("article_id", a.get("article_id"));
        info.put("title", head.get("title"));
        info.put("house_construction", house.get("house_construction"));
        info.put("house_size", house.get("house_size"));
        info.put("cover_pic_url", head.get("cover_pic_url"));
        info.put("cover_pic_2_0_url", head.get("cover_pic_url"));
        info.put("photo_count", photoCount(a));
        info.put("status", a.get("status"));
        info.put("is_example", 0);
        User author = Db.user((String) a.get("uid"));
        m.put("article_id", a.get("article_id"));
        m.put("author_uid", a.get("uid"));
        m.put("user_info", author == null ? null : author.json(viewer));
        m.put("article_info", info);
        return m;
    }

    /** The edited time of an article or a diary, for the newest-first list. */
    static long edited(Map<String, Object> o) {
        Object t = o.getOrDefault("edittime", o.get("addtime"));
        return t == null ? 0 : Long.parseLong(t.toString());
    }

    static List<Map<String, Object>> questions(String userType, int designer) {
        List<Map<String, Object>> l = new ArrayList<>();
        List<String> titles = new ArrayList<>(QUESTIONS);
        if (designer == 1 || "2".equals(userType)) titles.add("设计师的设计思路");
        for (String t : titles) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t);
            m.put("text", "");
            m.put("type", 0);
            l.add(m);
        }
        return l;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void register(Routes r) {
        Db.counts.put("article", u -> {
            int n = 0;
            for (Map<String, Object> a : Db.articles.values()) if (u.uid.equals(a.get("uid")) && status(a) == 1) n++;
            for (Map<String, Object> b : Db.blanks.values()) if (u.uid.equals(b.get("uid")) && "1".equals(b.get("status"))) n++;
            return n;
        });
        Db.counts.put("draft_article", u -> {
            int n = 0;
            for (Map<String, Object> a : Db.articles.values()) if (u.uid.equals(a.get("uid")) && status(a) == 3) n++;
            for (Map<String, Object> b : Db.blanks.values()) if (u.uid.equals(b.get("uid")) && "0".equals(b.get("status"))) n++;
            return n;
        });
        r.on("Article/edit_article_house2_0", q -> {
            User me = q.me();
            if (q.p("area", "").isEmpty() || q.p("house_construction", "").isEmpty()) throw new Fail("请填写房屋信息");
            Map<String, Object> a;
            if (q.p("article_id", "").isEmpty()) {
                String id = Db.id(2);
                a = new LinkedHashMap<>();
                a.put("uid", me.uid);
                a.put("article_id", id);
                a.put("status", 3);
                a.put("addtime", Db.now());
                Map<String, Object> head = new LinkedHashMap<>(), questions = new LinkedHashMap<>();
                head.put("title", "");
                head.put("description", "");
                head.put("cover_pic_id", "");
                head.put("cover_pic_url", "");
                head.put("addtime", String.valueOf(Db.now()));
                a.put("head_info", head);
                a.put("person_info", new LinkedHashMap<>(Map.of("aid", id)));
                questions.put("aid", id);
                questions.put("content", new ArrayList<>());
                a.put("question_info", questions);
                a.put("show_photo_info", new ArrayList<>());
                Db.articles.put(id, a);
            } else {
                a = mine(me, q.p("article_id"));
            }
            Map<String, Object> house = new LinkedHashMap<>();
            house.put("aid", a.get("article_id"));
            for (String k : new String[]{"area", "house_construction", "house_size", "house_stuff", "designer"}) house.put(k, q.p(k, "0"));
            a.put("house_info", house);
            a.put("edittime", Db.now());
            part(a, "head_info").put("status", a.get("status"));
            return a.get("article_id");
        });
        r.on("Article/edit_article_head1_2", q -> {
            Map<String, Object> a = mine(q.me(), q.p("article_id")), head = part(a, "head_info");
            String title = q.p("title", "").trim();
            if (title.isEmpty()) throw new Fail("请填写标题");
            head.put("title", title);
            head.put("description", q.p("description", ""));
            if (!q.p("cover_pic_id", "").isEmpty()) {
                head.put("cover_pic_id", q.p("cover_pic_id"));
                head.put("cover_pic_url", picUrl(q.p("cover_pic_id")));
            }
            a.put("edittime", Db.now());
            return "";
        });
        r.on("Article/upload_basic_img2_2", q -> PhotosPublish.upload(q, true));
        r.on("Article/upload_space_img1_2", q -> {
            Map<String, Object> m = PhotosPublish.upload(q, false);
            m.put("photo_id", "");
            m.put("img_tags", new ArrayList<>());
            m.put("remark", "");
            return m;
        });
        r.on("Article/article_space2_0", q -> {
            q.me();
            List<Map<String, Object>> l = new ArrayList<>();
            for (String name : SPACES) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("a_p_id", "");
                s.put("name", name);
                s.put("thumb_pic_url", "");
                s.put("photo_count", 0);
                s.put("photo_list", new ArrayList<>());
                l.add(s);
            }
            return l;
        });
        r.on("Article/get_article_space_list2_0", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : spaces(mine(q.me(), q.p("article_id")))) l.add(spaceInfo(s));
            return l;
        });
        r.on("Article/set_article_space_sort1_2", q -> {
            Map<String, Object> a = mine(q.me(), q.p("article_id"));
            List<Map<String, Object>> old = new ArrayList<>(spaces(a));
            spaces(a).clear();
            for (String name : q.p("space_sort_test", "").split(",")) {
                if (name.isEmpty()) continue;
                Map<String, Object> found = null;
                for (Map<String, Object> s : old) if (name.equals(s.get("name"))) found = s;
                if (found != null) spaces(a).add(found);
                else newSpace(a, name);
            }
            a.put("edittime", Db.now());
            return "";
        });
        r.on("Article/edit_article_photo2_0", q -> {
            Map<String, Object> a = mine(q.me(), q.p("article_id")), space = null;
            String name = q.p("name", "").trim();
            for (Map<String, Object> s : spaces(a))
                if (q.p("a_p_id", "").isEmpty() ? name.equals(s.get("name")) : q.p("a_p_id").equals(s.get("a_p_id"))) space = s;
            if (space == null) {
                if (name.isEmpty()) throw new Fail("空间不存在");
                space = newSpace(a, name);
            }
            List<Map<String, Object>> pics = new ArrayList<>();
            Object list = Json.parse(q.p("photo_list", "[]"));
            for (Object o : list instanceof List ? (List<Object>) list : new ArrayList<>()) {
                Map<String, Object> in = (Map<String, Object>) o, p = new LinkedHashMap<>();
                String picId = String.valueOf(in.get("pic_id")), url = picUrl(picId);
                if (url.isEmpty()) throw new Fail("图片不存在，请重新上传");
                Object photoId = in.get("photo_id");
                p.put("photo_id", photoId == null || photoId.toString().isEmpty() ? Db.id() : photoId.toString());
                p.put("pic_id", picId);
                p.put("pic_org_id", in.getOrDefault("pic_org_id", ""));
                for (String k : new String[]{"pic_url", "new_pic_url", "thumb_pic_url"}) p.put(k, url);
                p.put("ori_pic_url", PhotosPublish.pics.get(picId).get("ori_pic_url"));
                p.put("remark", in.getOrDefault("remark", ""));
                p.put("img_tags", in.getOrDefault("img_tags", new ArrayList<>()));
                p.put("a_p_id", space.get("a_p_id"));
                p.put("name", space.get("name"));
                pics.add(p);
            }
            space.put("show_pics", pics);
            a.put("edittime", Db.now());
            return spaceInfo(space);
        });
        r.on("Article/get_article_space_info2_0", q -> {
            User me = q.me();
            for (Map<String, Object> a : Db.articles.values())
                for (Map<String, Object> s : spaces(a))
                    if (s.get("a_p_id").equals(q.p("a_p_id")) && me.uid.equals(a.get("uid"))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("aid", a.get("article_id"));
                        m.put("name", s.get("name"));
                        m.put("id", s.get("a_p_id"));
                        m.put("show_pics", pics(s));
                        return m;
                    }
            throw new Fail("空间不存在");
        });
        r.on("Article/get_article_question", q -> {
            q.me();
            return questions(q.p("user_type"), q.i("designer", 0));
        });
        r.on("Article/get_article_question_edit", q -> {
            Map<String, Object> a = mine(q.me(), q.p("article_id"));
            List<Object> stored = (List<Object>) part(a, "question_info").get("content");
            if (!stored.isEmpty()) return stored;
            return questions(q.p("user_type"), Integer.parseInt(String.valueOf(part(a, "house_info").get("designer"))));
        });
        r.on("Article/edit_article_question2_0", q -> {
            Map<String, Object> a = mine(q.me(), q.p("article_id"));
            Object list = Json.parse(q.p("questions", "[]"));
            if (!(list instanceof List)) throw new Fail("问答格式不正确");
            part(a, "question_info").put("content", list);
            a.put("edittime", Db.now());
            return "";
        });
        r.on("Article/article_publish1_2", q -> {
            User me = q.me();
            Map<String, Object> a = mine(me, q.p("article_id")), head = part(a, "head_info");
            if (String.valueOf(head.get("cover_pic_url")).isEmpty()) throw new Fail("你还没有上传过封面");
            if (photoCount(a) < 6) throw new Fail("请至少上传6张图片");
            if (status(a) != 1) {
                a.put("status", 1);
                a.put("publish_time", Db.now());
                Db.dynamic(me, "article", (String) a.get("article_id"));
            }
            head.put("status", 1);
            a.put("edittime", Db.now());
            String id = (String) a.get("article_id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_info", me.json(me));
            m.put("counter", me.counter());
            m.put("share_info", Db.share("article", id, (String) head.get("title"), (String) head.get("description"),
                    "https://m.homeapp.example/article/" + id, (String) head.get("cover_pic_url")));
            return m;
        });
        r.on("Article/get_home_list2_0", q -> {
            User viewer = q.user();
            String uid = q.p("uid", viewer == null ? "" : viewer.uid);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> a : Db.articles.values())
                if (uid.equals(a.get("uid")) && status(a) == 1) all.add(a);
            all.sort((x, y) -> Long.compare(edited(y), edited(x)));
            int page = Math.max(1, q.i("page", 1)), from = Math.min(all.size(), (page - 1) * 20), to = Math.min(all.size(), from + 20);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : all.subList(from, to)) rows.add(banner(a, viewer));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("rows", rows);
            m.put("last_id", rows.isEmpty() ? "" : rows.get(rows.size() - 1).get("article_id"));
            m.put("is_over", to >= all.size() ? "1" : "0");
            return m;
        });
        r.on("Article/get_home_list2_2", q -> {
            User viewer = q.user();
            String uid = q.p("uid", viewer == null ? "" : viewer.uid);
            boolean own = viewer != null && viewer.uid.equals(uid);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> a : Db.articles.values()) {
                if (!uid.equals(a.get("uid")) || (!own && status(a) != 1)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", "2");
                row.put("article", banner(a, viewer));
                row.put("time", edited(a));
                all.add(row);
            }
            for (Map<String, Object> b : Db.blanks.values()) {
                if (!uid.equals(b.get("uid")) || (!own && !"1".equals(b.get("status")))) continue;
                Map<String, Object> blank = new LinkedHashMap<>(b), row = new LinkedHashMap<>();
                blank.put("status", "1".equals(b.get("status")) ? 1 : 3);
                row.put("type", "5");
                row.put("blank", blank);
                row.put("time", edited(b));
                all.add(row);
            }
            all.sort((x, y) -> Long.compare((Long) y.get("time"), (Long) x.get("time")));
            int page = Math.max(1, q.i("page", 1)), from = Math.min(all.size(), (page - 1) * 20), to = Math.min(all.size(), from + 20);
            User owner = Db.user(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.valueOf(all.size()));
            m.put("user_info", owner == null ? null : owner.json(viewer));
            m.put("is_over", to >= all.size() ? 1 : 0);
            m.put("rows", all.subList(from, to));
            return m;
        });
    }
}
