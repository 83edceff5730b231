package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer/*: answers to questions (Db.answers), their pictures, a user's answers and favourite
 * answers. An answer: {answer_id, q_id, uid, content, imgs (UploadImgResultInfo maps), addtime,
 * sort_id}; likes are InteractionLike's, favourites InteractionFavorite's, comments Comments'.
 */
public class Answer implements Area {
    /** Uploaded answer pictures by pic_id: UploadImgResultInfo maps. */
    static final Map<String, Map<String, Object>> pics = new LinkedHashMap<>();

    static Map<String, Object> add(User by, String qId, String content, List<Object> imgs) {
        Map<String, Object> a = new LinkedHashMap<>();
        String id = Db.id(4);
        a.put("answer_id", id);
        a.put("q_id", qId);
        a.put("uid", by.uid);
        a.put("content", content);
        a.put("imgs", imgs);
        a.put("addtime", String.valueOf(Db.now()));
        a.put("sort_id", id);
        Db.answers.put(id, a);
        return a;
    }

    /** The answers to a question, oldest first. */
    static List<Map<String, Object>> of(String qId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.answers.values()) if (a.get("q_id").equals(qId)) l.add(a);
        return l;
    }

    static Map<String, Object> get(String id) {
        Map<String, Object> a = id == null ? null : Db.answers.get(id);
        if (a == null) throw new Fail(9, "回答不存在或者已被删除");
        return a;
    }

    static Map<String, Object> counter(String id) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("like", InteractionLike.count(id));
        c.put("comment", Comments.count(id));
        c.put("favorite", InteractionFavorite.count(id));
        c.put("share", 0);
        return c;
    }

    /** AnswerInfo as viewer sees it. */
    static Map<String, Object> info(Map<String, Object> a, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("uid");
        String id = (String) a.get("answer_id");
        m.put("is_liked", InteractionLike.liked(id, viewer) ? 1 : 0);
        m.put("is_favorited", InteractionFavorite.has(viewer, id) ? 1 : 0);
        return m;
    }

    /** RowsInfo / TalkDetails of an answer: user_info, answer_info, question_info, counter, share_info. */
    static Map<String, Object> json(Map<String, Object> a, User viewer) {
        User author = Db.user((String) a.get("uid"));
        Map<String, Object> q = Db.questions.get(a.get("q_id")), m = new LinkedHashMap<>();
        String id = (String) a.get("answer_id");
        m.put("id", id);
        m.put("user_info", author == null ? null : author.json(viewer));
        m.put("answer_info", info(a, viewer));
        m.put("question_info", q == null ? null : Question.info(q));
        m.put("counter", counter(id));
        m.put("share_info", Db.share("answer", id, q == null ? "" : (String) q.get("title"), (String) a.get("content"),
                "https://m.homeapp.example/answer/" + id, ""));
        return m;
    }

    static List<Object> json(List<Map<String, Object>> l, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : l) out.add(json(a, viewer));
        return out;
    }

    static List<Map<String, Object>> byUser(String uid) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : Db.answers.values()) if (a.get("uid").equals(uid)) l.add(a);
        Collections.reverse(l);
        return l;
    }

    /** UploadImgResultInfo of a picture at url. */
    static Map<String, Object> picture(String picId, String url) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pic_id", picId);
        for (String k : new String[]{"new_pic_url", "thumb_pic_url", "cover_pic_url_jpg", "ori_pic_url_jpg"}) p.put(k, url);
        return p;
    }

    /** img_pics as the app sends it ([{"pic_id":..}, {"pic_id":.., "photo_id":..}]): the pictures it names. */
    @SuppressWarnings("unchecked")
    static List<Object> imgs(String imgPics) {
        List<Object> out = new ArrayList<>();
        Object v;
        try {
            v = imgPics == null || imgPics.trim().isEmpty() ? null : Json.parse(imgPics);
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式不正确");
        }
        if (!(v instanceof List)) return out;
        for (Object o : (List<Object>) v) {
            Map<String, Object> ref = (Map<String, Object>) o, pic = pics.get(String.valueOf(ref.get("pic_id")));
            // A released photo is named by its photo_id, an uploaded picture by its pic_id.
            if (ref.get("photo_id") != null) {
                String url = (String) Photos.get(String.valueOf(ref.get("photo_id"))).get("pic_url");
                pic = picture(String.valueOf(ref.get("pic_id")), url);
                pic.put("photo_id", ref.get("photo_id"));
            }
            if (pic == null) throw new Fail("图片不存在，请重新上传");
            out.add(new LinkedHashMap<>(pic));
        }
        return out;
    }

    static String content(Req q) {
        String c = q.p("content", "").trim();
        if (c.isEmpty()) throw new Fail("回答内容不能为空");
        if (c.length() > 1000) throw new Fail("回答不得超过1000字");
        return c;
    }

    /** A user's answers as UserAnswerList: rows, is_over (and isOver, as the app reads it). */
    static Map<String, Object> userList(Map<String, Object> m, User viewer) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> rows = (List<Map<String, Object>>) m.get("rows");
        m.put("rows", json(rows, viewer));
        m.put("isOver", m.get("is_over"));
        return m;
    }

    @Override
    public void register(Routes r) {
        Comments.owners.add(id -> Db.answers.containsKey(id) ? (String) Db.answers.get(id).get("uid") : null);
        Db.counts.put("answer", u -> byUser(u.uid).size());
        r.on("Answer/answerList", q -> {
            List<Map<String, Object>> l = of(Question.get(q.p("q_id")).get("id").toString());
            // type 1 is by likes, otherwise newest first.
            Collections.reverse(l);
            if ("1".equals(q.p("type"))) l.sort((a, b) -> InteractionLike.count((String) b.get("answer_id")) - InteractionLike.count((String) a.get("answer_id")));
            return Question.page(json(l, q.user()), q.i("page", 1));
        });
        r.on("Answer/detail", q -> json(get(q.p("answer_id")), q.user()));
        r.on("Answer/uploadImg", q -> {
            q.me();
            Req.Part img = q.files.isEmpty() ? null : q.files.values().iterator().next();
            if (img == null || img.bytes.length == 0) throw new Fail("请选择图片");
            Map<String, Object> p = picture(Db.id(), Db.saveFile(img));
            pics.put((String) p.get("pic_id"), p);
            return p;
        });
        r.on("Answer/addAnswer", q -> {
            User me = q.me();
            Map<String, Object> question = Question.get(q.p("q_id"));
            Map<String, Object> a = add(me, (String) question.get("id"), content(q), imgs(q.p("img_pics")));
            Db.dynamic(me, "answer", (String) a.get("answer_id"));
            Db.notice(Db.user((String) question.get("uid")), me, "answer", (String) a.get("answer_id"), (String) a.get("content"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("answer_id", a.get("answer_id"));
            m.put("share_info", json(a, me).get("share_info"));
            return m;
        });
        r.on("Answer/editAnswer", q -> {
            User me = q.me();
            Map<String, Object> a = get(q.p("answer_id"));
            if (!me.uid.equals(a.get("uid"))) throw new Fail("只能修改自己的回答");
            String c = content(q);
            a.put("imgs", imgs(q.p("img_pics")));
            a.put("content", c);
            return "";
        });
        r.on("Answer/delAnswer", q -> {
            User me = q.me();
            Map<String, Object> a = get(q.p("answer_id"));
            if (!me.uid.equals(a.get("uid"))) throw new Fail("只能删除自己的回答");
            Db.answers.remove(a.get("answer_id"));
            return "";
        });
        r.on("Answer/getUserAnswer", q -> userList(Question.after(byUser(q.p("uid", q.me().uid)), q.p("start_id", ""), "sort_id"), q.user()));
        r.on("User/getUserAnswer", q -> {
            List<Map<String, Object>> l = byUser(q.p("uid", ""));
            // search_type 1 is by likes, 2 newest first.
            if ("1".equals(q.p("search_type"))) l.sort((a, b) -> InteractionLike.count((String) b.get("answer_id")) - InteractionLike.count((String) a.get("answer_id")));
            return userList(Question.page(l, q.i("page", 1)), q.user());
        });
        r.on("interaction/favorite_list1_3", q -> {
            String uid = q.p("uid", q.me().uid);
            List<Map<String, Object>> l = new ArrayList<>();
            // Favourite answers (obj_type 4), newest favourite first.
            for (Map<String, Object> f : InteractionFavorite.of(uid, q.p("obj_type", "4"))) {
                Map<String, Object> a = Db.answers.get(f.get("obj_id"));
                if (a != null) l.add(a);
            }
            Map<String, Object> m = Question.after(l, q.p("start_id", ""), "answer_id");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rows = (List<Map<String, Object>>) m.get("rows");
            m.put("rows", json(rows, q.user()));
            return m;
        });
    }
}
