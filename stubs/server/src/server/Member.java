package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** member/*: profiles (HZUserInfo, UserManagerInfo), profile edits, avatar upload, draft count, log out, delete account. */
public class Member implements Area {
    /** Profile fields that member/set_userinfo and member/setuserinfo store as sent. */
    static final String[] FIELDS = {"birthday", "gender", "area", "channel", "designer_profile", "show_phone", "service_area",
            "min_price", "max_price", "profile", "decoration_status", "accept_discuss", "brand_profile"};

    /** The user named by field uid, else the caller. */
    static User target(Req q) {
        String uid = q.p("uid", null);
        if (uid == null) return q.me();
        User u = Db.user(uid);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The trimmed nick when me may take it. */
    static String nick(User me, String nick) {
        nick = nick == null ? "" : nick.trim();
        if (nick.isEmpty() || nick.length() > 20) throw new Fail("昵称需为1到20个字");
        for (User u : Db.users.values()) if (u != me && nick.equals(u.nick())) throw new Fail("该昵称已被使用");
        return nick;
    }

    static Map<String, Object> share(User u) {
        Object avatar = u.info.get("avatar");
        return Db.share("user", u.uid, u.nick(), String.valueOf(u.info.getOrDefault("profile", "")),
                "https://m.homeapp.example/user/" + u.uid, avatar == null ? "" : avatar.toString());
    }

    static void apply(Req q, User me) {
        if (q.p("nick") != null) me.info.put("nick", nick(me, q.p("nick")));
        for (String f : FIELDS) if (q.p(f) != null) me.info.put(f, q.p(f));
        // A designer's or brand's own text is the profile their page shows.
        for (String f : new String[]{"designer_profile", "brand_profile"}) if (q.p(f) != null) me.info.put("profile", q.p(f));
        if (q.p("tag_ids") != null) {
            me.tags.clear();
            // The app sends the ids as a JSON list, e.g. ["3","7"].
            for (String t : q.p("tag_ids").replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!t.isEmpty()) me.tags.add(t);
        }
    }

    @Override
    public void register(Routes r) {
        r.on("member/get_userinfo", q -> {
            User u = target(q);
            Map<String, Object> m = u.json(q.user());
            m.put("counter", u.counter());
            m.put("share_info", share(u));
            return m;
        });
        r.on("member/get_userinfo1_2", q -> {
            User u = target(q);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_info", u.json(q.user()));
            m.put("counter", u.counter());
            m.put("share_info", share(u));
            return m;
        });
        r.on("member/set_userinfo", q -> {
            User me = q.me();
            apply(q, me);
            return me.json(me);
        });
        r.on("member/setuserinfo", q -> {
            apply(q, q.me());
            return "";
        });
        r.on("Member/check_nick", q -> {
            nick(q.user(), q.p("nick"));
            return "";
        });
        r.on("member/setusernick", q -> {
            User me = q.me();
            // A nick is changed at most once in 30 days.
            if ("0".equals(me.info.get("nick_can_edit")) && Db.now() - ((Number) me.info.get("nick_time")).longValue() < 30 * 86400)
                throw new Fail("30天内只能修改一次昵称");
            me.info.put("nick", nick(me, q.p("nick")));
            me.info.put("nick_can_edit", "0");
            me.info.put("nick_time", Db.now());
            return "";
        });
        r.on("Member/setDecorationStatus", q -> {
            q.me().info.put("decoration_status", q.p("decoration_status", ""));
            return "";
        });
        r.on("member/setwatermarking", q -> {
            q.me().info.put("is_watermarking", q.i("isopen", 0));
            return "";
        });
        r.on("member/avatar", q -> {
            User me = q.me();
            Req.Part img = q.files.isEmpty() ? null : q.files.values().iterator().next();
            if (img == null || img.bytes.length == 0) throw new Fail("请选择图片");
            String url = Db.saveFile(img);
            me.info.put("avatar", url);
            me.info.put("big_avatar", url);
            me.info.put("avatar_version", Db.id());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", me.uid);
            m.put("avatar", url);
            m.put("big_avatar", url);
            m.put("url", url);
            return m;
        });
        r.on("member/getDraftNum", q -> Db.count(q.me(), "draft_article"));
        r.on("member/logOut", q -> {
            q.me();
            Db.logout(q.token());
            return "";
        });
        r.on("Member/setUnregister", q -> {
            User me = q.me();
            for (User u : Db.users.values()) {
                u.following.remove(me.uid);
                u.fans.remove(me.uid);
            }
            Db.forget(me);
            return "";
        });
    }
}
