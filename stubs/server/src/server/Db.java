package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import javax.imageio.ImageIO;

/**
 * The stand-in's state, in memory, shared by all areas. Handlers run one at a time (Server holds
 * the lock on Db.class), so nothing here needs further locking.
 */
public final class Db {
    private Db() {}

    public static final Map<String, User> users = new LinkedHashMap<>();
    /** token -> {uid, expiry in epoch seconds}. */
    static final Map<String, Object[]> tokens = new HashMap<>();
    /** Uploaded and seeded files: name -> {content type, bytes}; served at FILES + name. */
    static final Map<String, Object[]> files = new HashMap<>();
    public static final String FILES = "http://img.example/upload/";
    /** Counters that areas register (e.g. "photo", "draft_article"): see User.COUNTS and User.COUNTER. */
    public static final Map<String, ToIntFunction<User>> counts = new HashMap<>();
    /** Feed entries (Dynamic): {id, uid, type, obj_id, time}; ids increase. */
    public static final List<Map<String, Object>> feed = new ArrayList<>();
    /**
     * Whole-house articles by article_id (drafts and published): uid, article_id, status (1 published,
     * 3 draft), addtime, and ArticleDetailsInfo's parts head_info, house_info, person_info,
     * question_info (maps) and show_photo_info (list of ArticleDetailsPhoto maps). ArticleRead reads.
     */
    public static final Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
    /** Diaries (rich-text blanks) by blank_id: BlankArticleDetail's fields (uid, blank_id, title, content (HTML), cover_pic_url, status "1" published, addtime, user_tag ...). */
    public static final Map<String, Map<String, Object>> blanks = new LinkedHashMap<>();
    /** Questions by id (seed "questions" and Question.java): id, uid, title, content, tags, addtime; followers in "followers" (Set of uids). */
    public static final Map<String, Map<String, Object>> questions = new LinkedHashMap<>();
    /** Answers by answer_id (Answer.java): answer_id, q_id, uid, content, imgs (list of {pic_id, pic_url, ...}), addtime, sort_id. */
    public static final Map<String, Map<String, Object>> answers = new LinkedHashMap<>();
    /** Notices to a user from what another did: {id, uid (to), from_uid, type, obj_id, content, time, read}. */
    public static final List<Map<String, Object>> notices = new ArrayList<>();
    /** seed.json, parsed (empty when absent). */
    static Map<String, Object> seed = new HashMap<>();
    static final int TOKEN_LIFE = 30 * 24 * 3600;
    private static long lastId = 1000;
    private static final SecureRandom random = new SecureRandom();

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A fresh id, increasing across all kinds of objects. */
    public static String id() {
        return String.valueOf(++lastId);
    }

    public static String random(int hexChars) {
        StringBuilder b = new StringBuilder();
        while (b.length() < hexChars) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    /**
     * A fresh id for a kind of object whose id the app reads its type from (characters 7 and 8, as
     * BrowseImgFragment, AnswerFragment and PublicCommentActivity do): 1 photo, 2 article, 3 guide,
     * 4 answer, 5 diary; e.g. "000100701".
     */
    public static String id(int type) {
        return String.format("%07d%02d", ++lastId, type);
    }

    public static User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public static User newUser() {
        User u = new User(id());
        users.put(u.uid, u);
        return u;
    }

    public static User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public static String login(User u) {
        String t = random(32);
        tokens.put(t, new Object[]{u.uid, now() + TOKEN_LIFE});
        return t;
    }

    static User byToken(String token) {
        Object[] t = token == null ? null : tokens.get(token);
        if (t == null || (Long) t[1] < now()) return null;
        return users.get((String) t[0]);
    }

    static void logout(String token) {
        tokens.remove(token);
    }

    static void forget(User u) {
        users.remove(u.uid);
        tokens.values().removeIf(t -> u.uid.equals(t[0]));
    }

    public static int count(User u, String name) {
        ToIntFunction<User> f = counts.get(name);
        return f == null ? 0 : f.applyAsInt(u);
    }

    /**
     * Keeps a file and returns its address on the stand-in. A picture's name carries its size as the
     * app reads it (ui/BitmapUtils): 6 characters, then width and height in 3 base-36 digits each.
     */
    public static String saveFile(String filename, String type, byte[] bytes) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String name = id();
        try {
            BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (img != null) name = String.format("%6s%3s%3s", name, Integer.toString(img.getWidth(), 36), Integer.toString(img.getHeight(), 36)).replace(' ', '0');
        } catch (IOException e) {
            // not a picture: the plain id
        }
        name += dot < 0 ? "" : filename.substring(dot).toLowerCase();
        files.put(name, new Object[]{type, bytes});
        return FILES + name;
    }

    public static String saveFile(Req.Part p) {
        return saveFile(p.filename, p.type, p.bytes);
    }

    static Reply file(String name) {
        Object[] f = files.get(name);
        return f == null ? null : Reply.bytes((String) f[0], (byte[]) f[1]);
    }

    /** Adds a feed entry for what by did (type: photo, article, blank, answer, ...) and returns it. */
    public static Map<String, Object> dynamic(User by, String type, String objId) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", id());
        e.put("uid", by.uid);
        e.put("type", type);
        e.put("obj_id", objId);
        e.put("time", now());
        feed.add(e);
        return e;
    }

    /** Tells to that from did something (type: follow, like, comment, ...); nothing when they are the same user. */
    public static Map<String, Object> notice(User to, User from, String type, String objId, String content) {
        if (to == null || to == from) return null;
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", id());
        n.put("uid", to.uid);
        n.put("from_uid", from == null ? "" : from.uid);
        n.put("type", type);
        n.put("obj_id", objId);
        n.put("content", content);
        n.put("time", now());
        n.put("read", false);
        notices.add(n);
        return n;
    }

    /** ShareInfoChangeable: the same title/desc/url/cover for each platform. */
    public static Map<String, Object> share(String type, String objId, String title, String desc, String url, String img) {
        Map<String, Object> b = new LinkedHashMap<>(), m = new LinkedHashMap<>();
        b.put("title", title);
        b.put("desc", desc);
        b.put("url", url);
        b.put("cover_img", img);
        for (String k : new String[]{"wechat", "wechat_moments", "weibo", "qq", "display"}) m.put(k, b);
        m.put("cut_pic", Collections.singletonMap("url", img));
        m.put("type", type);
        m.put("obj_id", objId);
        return m;
    }

    /** A list from seed.json (live: areas may add to it), empty when absent. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> seedList(String key) {
        return (List<Map<String, Object>>) seed.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> seedMap(String key) {
        return (Map<String, Object>) seed.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    /** Reads seed.json; its "images" ({name: [w, h, "#rrggbb"]}) become plain PNG files on the stand-in. */
    @SuppressWarnings("unchecked")
    static void load(Path seedFile) throws IOException {
        if (!Files.exists(seedFile)) return;
        seed = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> e : seedMap("images").entrySet()) {
            List<Object> v = (List<Object>) e.getValue();
            BufferedImage img = new BufferedImage(((Number) v.get(0)).intValue(), ((Number) v.get(1)).intValue(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(Color.decode((String) v.get(2)));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            files.put(e.getKey(), new Object[]{"image/png", out.toByteArray()});
        }
    }
}
