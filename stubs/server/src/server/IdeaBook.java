package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IdeaBook/* and photo/favoritetag, favoritelist: idea books {id, uid, name, description, time,
 * photos (ids, oldest first)} and the collected photos (favourites of type 1) they are made of.
 * Collecting a photo into a book also collects it; uncollecting it drops it from every book.
 */
public class IdeaBook implements Area {
    public static final List<Map<String, Object>> books = new ArrayList<>();
    static final int PAGE = 21;

    static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        for (String s : (csv == null ? "" : csv).split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    @SuppressWarnings("unchecked")
    static List<String> photos(Map<String, Object> b) {
        return (List<String>) b.get("photos");
    }

    public static List<Map<String, Object>> of(String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : books) if (b.get("uid").equals(uid)) l.add(0, b);
        return l;
    }

    static Map<String, Object> book(Req q) {
        for (Map<String, Object> b : books) if (b.get("id").equals(q.p("ideabook_id"))) return b;
        throw new Fail(9, "灵感集不存在或者已被删除");
    }

    static Map<String, Object> mine(Req q) {
        Map<String, Object> b = book(q);
        if (!b.get("uid").equals(q.me().uid)) throw new Fail("只能修改自己的灵感集");
        return b;
    }

    /** Drops the photo from every book of me. */
    static void uncollect(User me, String photoId) {
        for (Map<String, Object> b : of(me.uid)) photos(b).remove(photoId);
    }

    /** Collects each photo and puts it in the book, else says that they are all there already. */
    static void collect(User me, Map<String, Object> b, List<String> photoIds) {
        int added = 0;
        for (String id : photoIds) {
            InteractionFavorite.add(me, "1", id);
            if (!photos(b).contains(id)) {
                photos(b).add(id);
                added++;
            }
        }
        if (added == 0 && !photoIds.isEmpty()) throw new Fail("这张图片已在该灵感集中");
    }

    static void check(String name, String desc) {
        if (name.isEmpty()) throw new Fail("灵感集名称不能为空");
        if (name.length() > 30) throw new Fail("名称最多30个字");
        if (desc.length() > 200) throw new Fail("描述最多200个字");
    }

    /** Newest existing photos first, as their picture addresses. */
    static List<Object> covers(List<String> photoIds) {
        List<Object> l = new ArrayList<>();
        for (int i = photoIds.size() - 1; i >= 0 && l.size() < 4; i--)
            if (Photos.photos.containsKey(photoIds.get(i))) l.add(Photos.photos.get(photoIds.get(i)).get("pic_url"));
        return l;
    }

    /** IdeaBookInfo; is_include tells whether all of photoIds are in it. */
    static Map<String, Object> json(Map<String, Object> b, List<String> photoIds) {
        Map<String, Object> m = new LinkedHashMap<>();
        User u = Db.user((String) b.get("uid"));
        m.put("id", b.get("id"));
        m.put("ideabook_id", Long.parseLong((String) b.get("id")));
        m.put("uid", b.get("uid"));
        m.put("name", b.get("name"));
        m.put("description", b.get("description"));
        m.put("status", "1");
        m.put("create_time", String.valueOf(b.get("time")));
        m.put("count", String.valueOf(photos(b).size()));
        m.put("cover_img", covers(photos(b)));
        m.put("is_include", !photoIds.isEmpty() && photos(b).containsAll(photoIds));
        m.put("user_type", u == null ? "0" : u.info.get("type"));
        return m;
    }

    /** InjoyActivityInfo: a page of photos (newest first) after start_id; gone photos come with is_del. */
    static Map<String, Object> page(List<String> photoIds, Req q) {
        List<String> l = new ArrayList<>(photoIds);
        Collections.reverse(l);
        int from = l.indexOf(q.p("start_id", "")) + 1;
        List<Object> rows = new ArrayList<>();
        for (String id : l.subList(from, Math.min(l.size(), from + PAGE))) {
            Map<String, Object> p = Photos.photos.get(id);
            if (p != null) rows.add(Photos.json(p, q.user()));
            else {
                Map<String, Object> gone = new LinkedHashMap<>();
                gone.put("id", id);
                gone.put("is_del", true);
                gone.put("photo_info", Collections.singletonMap("id", id));
                rows.add(gone);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", rows);
        m.put("count", l.size());
        m.put("last_id", rows.isEmpty() ? "" : l.get(from + rows.size() - 1));
        m.put("is_over", from + PAGE >= l.size() ? 1 : 0);
        return m;
    }

    static List<String> collected(String uid) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> f : InteractionFavorite.of(uid, "1")) l.add(0, (String) f.get("obj_id"));
        return l;
    }

    static Set<String> words(Map<String, Object> p) {
        Set<String> s = new LinkedHashSet<>();
        Matcher m = Pattern.compile("#([^\\s#]+)").matcher(String.valueOf(p.get("remark")));
        while (m.find()) s.add(m.group(1));
        return s;
    }

    @Override
    public void register(Routes r) {
        Db.counts.put("ideabook", u -> of(u.uid).size());
        r.on("IdeaBook/myFavoriteList", q -> {
            User u = Db.user(q.p("uid", q.me().uid));
            if (u == null) throw new Fail("用户不存在");
            Map<String, Object> all = new LinkedHashMap<>(), m = new LinkedHashMap<>();
            List<String> collected = collected(u.uid);
            all.put("count", String.valueOf(collected.size()));
            all.put("cover_img", covers(collected));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : of(u.uid)) l.add(json(b, new ArrayList<>()));
            m.put("all_photo", all);
            m.put("idea_book", l);
            return m;
        });
        r.on("IdeaBook/list4Favorite", q -> {
            User me = q.me();
            List<String> photoIds = ids(q.p("photo_id"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : of(me.uid)) if (!b.get("id").equals(q.p("ideabook_id"))) l.add(json(b, photoIds));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("keywork", "");
            group.put("list", l);
            return Collections.singletonList(group);
        });
        r.on("IdeaBook/collect", q -> {
            collect(q.me(), mine(q), ids(q.p("photo_id")));
            return "";
        });
        r.on("IdeaBook/create", q -> {
            User me = q.me();
            String name = q.p("name", "").trim(), desc = q.p("description", "").trim();
            check(name, desc);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", Db.id());
            b.put("uid", me.uid);
            b.put("name", name);
            b.put("description", desc);
            b.put("time", Db.now());
            b.put("photos", new ArrayList<String>());
            List<String> photoIds = ids(q.p("photo_id"));
            for (String id : photoIds) Photos.get(id);
            books.add(b);
            collect(me, b, photoIds);
            return b.get("id");
        });
        r.on("IdeaBook/ideaBookInfo", q -> {
            Map<String, Object> b = book(q), m = new LinkedHashMap<>(), user = new LinkedHashMap<>();
            User u = Db.user((String) b.get("uid"));
            for (String k : new String[]{"uid", "nick", "avatar", "type"}) user.put(k, u.json(q.user()).get(k));
            m.put("ideaBookInfo", json(b, new ArrayList<>()));
            m.put("userInfo", user);
            m.put("share", Db.share("ideabook", (String) b.get("id"), (String) b.get("name"), (String) b.get("description"),
                    "https://m.homeapp.example/ideabook/" + b.get("id"), covers(photos(b)).isEmpty() ? "" : (String) covers(photos(b)).get(0)));
            return m;
        });
        r.on("IdeaBook/photoList", q -> page(photos(book(q)), q));
        r.on("IdeaBook/unCollect", q -> {
            User me = q.me();
            if ("0".equals(q.p("ideabook_id", "0"))) {
                for (String id : ids(q.p("photo_id"))) InteractionFavorite.remove(me, id);
            } else photos(mine(q)).removeAll(ids(q.p("photo_id")));
            return "";
        });
        r.on("IdeaBook/edit", q -> {
            Map<String, Object> b = mine(q);
            String name = q.p("name", "").trim(), desc = q.p("description", "").trim();
            check(name, desc);
            b.put("name", name);
            b.put("description", desc);
            return "";
        });
        r.on("IdeaBook/del", q -> {
            books.remove(mine(q));
            return "";
        });
        r.on("photo/favoritetag", q -> {
            Set<String> tags = new LinkedHashSet<>();
            List<String> collected = collected(q.me().uid);
            if (!collected.isEmpty()) tags.add("全部");
            for (String id : collected) if (Photos.photos.containsKey(id)) tags.addAll(words(Photos.photos.get(id)));
            return Collections.singletonMap("rows", new ArrayList<>(tags));
        });
        r.on("photo/favoritelist", q -> {
            String tag = q.p("tag_name", "全部");
            List<String> l = new ArrayList<>();
            for (String id : collected(q.me().uid))
                if ("全部".equals(tag) || Photos.photos.containsKey(id) && words(Photos.photos.get(id)).contains(tag)) l.add(id);
            return page(l, q);
        });
    }
}
