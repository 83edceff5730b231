package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Photos/*: the store of published photos (what other areas read: add, get, json, of) and the photo
 * detail, related links, edit and delete. A photo: {id, uid, pic_url, remark, tags (PhotoTag list),
 * activity_id, time, read}.
 */
public class Photos implements Area {
    public static final Map<String, Map<String, Object>> photos = new LinkedHashMap<>();

    /** Stores a photo that by published and puts it in the feed. */
    public static Map<String, Object> add(User by, String picUrl, String remark, String imgTags, String activityId) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", Db.id(1));
        p.put("uid", by.uid);
        p.put("pic_url", picUrl);
        p.put("remark", remark == null ? "" : remark);
        p.put("tags", tags(imgTags));
        p.put("activity_id", activityId == null ? "" : activityId);
        p.put("time", Db.now());
        p.put("read", 0);
        photos.put((String) p.get("id"), p);
        Db.dynamic(by, "photo", (String) p.get("id"));
        return p;
    }

    static Object tags(String imgTags) {
        try {
            Object t = imgTags == null || imgTags.trim().isEmpty() ? null : Json.parse(imgTags);
            return t instanceof List ? t : new ArrayList<>();
        } catch (IllegalArgumentException e) {
            throw new Fail("标签格式不正确");
        }
    }

    /** The photo, else code 9 (deleted). */
    public static Map<String, Object> get(String id) {
        Map<String, Object> p = id == null ? null : photos.get(id);
        if (p == null) throw new Fail(9, "图片不存在或者已被删除");
        return p;
    }

    /** A user's photos, newest first. */
    public static List<Map<String, Object>> of(String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : photos.values()) if (p.get("uid").equals(uid)) l.add(p);
        Collections.reverse(l);
        return l;
    }

    /** RowsInfo as viewer sees it: photo_info, user_info, counter, share_info and the activity. */
    public static Map<String, Object> json(Map<String, Object> p, User viewer) {
        String id = (String) p.get("id"), url = (String) p.get("pic_url");
        Map<String, Object> info = new LinkedHashMap<>(), counter = new LinkedHashMap<>(), m = new LinkedHashMap<>();
        info.put("id", id);
        for (String k : new String[]{"pic_url", "ori_pic_url", "o_500_url", "thumb_pic_url", "new_pic_url"}) info.put(k, url);
        info.put("remark", p.get("remark"));
        info.put("tags", p.get("tags"));
        info.put("is_liked", InteractionLike.liked(id, viewer) ? 1 : 0);
        info.put("is_favorited", InteractionFavorite.has(viewer, id) ? 1 : 0);
        info.put("is_relevance", 0);
        info.put("add_time", String.valueOf(p.get("time")));
        info.put("addtime", String.valueOf(p.get("time")));
        info.put("share_url", "https://m.homeapp.example/photo/" + id);
        counter.put("comment", Comments.count(id));
        counter.put("like", InteractionLike.count(id));
        counter.put("favorite", InteractionFavorite.count(id));
        counter.put("read", p.get("read"));
        User owner = Db.user((String) p.get("uid"));
        m.put("id", id);
        m.put("photo_id", id);
        m.put("user_info", owner == null ? null : owner.json(viewer));
        m.put("photo_info", info);
        m.put("counter", counter);
        m.put("share_info", Db.share("photo", id, owner == null ? "" : owner.nick(), (String) p.get("remark"), info.get("share_url").toString(), url));
        m.put("activity", new LinkedHashMap<>()); // an empty InjoyActivity when it joined none: the lists read activity.activity_id
        for (Map<String, Object> a : Db.seedList("activities"))
            if (a.get("activity_id").equals(p.get("activity_id"))) m.put("activity", a);
        return m;
    }

    static Map<String, Object> own(Req q) {
        Map<String, Object> p = get(q.p("photo_id"));
        if (!p.get("uid").equals(q.me().uid)) throw new Fail("只能修改自己的图片");
        return p;
    }

    /** PictureList: page (from 1) of 20 photos; newest first, or most liked, collected and commented first (hot). */
    static Map<String, Object> list(List<Map<String, Object>> l, boolean hot, Req q) {
        if (hot) l.sort((a, b) -> heat(b) - heat(a));
        int page = Math.max(1, q.i("page", 1)), from = Math.min(l.size(), (page - 1) * 20);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> p : l.subList(from, Math.min(l.size(), from + 20))) rows.add(json(p, q.user()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rows", rows);
        m.put("is_over", from + 20 >= l.size() ? 1 : 0);
        return m;
    }

    static int heat(Map<String, Object> p) {
        String id = (String) p.get("id");
        return InteractionLike.count(id) + InteractionFavorite.count(id) + Comments.count(id);
    }

    static User user(Req q) {
        User u = Db.user(q.p("uid", ""));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    @Override
    public void register(Routes r) {
        Db.counts.put("photo", u -> of(u.uid).size());
        Db.counts.put("photos", u -> of(u.uid).size());
        Comments.owners.add(id -> photos.containsKey(id) ? (String) photos.get(id).get("uid") : null);
        r.on("Photos/detail1_8", q -> {
            Map<String, Object> p = get(q.p("photo_id"));
            p.put("read", ((Number) p.get("read")).intValue() + 1);
            return json(p, q.user());
        });
        // Links of a photo to articles and guides: none are kept for photos here.
        r.on("Photos/photo_relevance2_0", q -> {
            get(q.p("photo_id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("article", null);
            m.put("guide_list", new ArrayList<>());
            return m;
        });
        // A user's photos (the Me tab's and a profile's photo lists): Interaction and User areas.
        r.on("Interaction/get_home_list1_2", q -> list(of(user(q).uid), false, q));
        r.on("User/getUserPhoto", q -> list(of(user(q).uid), "1".equals(q.p("search_type")), q));
        r.on("Photos/edit", q -> {
            Map<String, Object> p = own(q);
            p.put("remark", q.p("remark", ""));
            if (q.p("img_tags") != null) p.put("tags", tags(q.p("img_tags")));
            return "";
        });
        r.on("Photos/delete", q -> {
            Object id = own(q).get("id");
            photos.remove(id);
            Db.feed.removeIf(e -> id.equals(e.get("obj_id")));
            return "";
        });
    }
}
