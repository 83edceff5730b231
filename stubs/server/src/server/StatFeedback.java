package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stat/addFeedBack (a text, or a picture as part "file") and Stat/getFeedBackList: one conversation per
 * user with the service account, newest first (FeedbackInfo rows, 20 a page before start_id). The
 * service desk answers through reply().
 */
public class StatFeedback implements Area {
    static final int PAGE = 20;
    /** Every message: {id, uid (the user the conversation belongs to), from (uid of the writer), content or img_url, width, height, addtime}. */
    static final List<Map<String, Object>> messages = new ArrayList<>();
    static User service;

    /** The service account that answers feedback. */
    static User service() {
        if (service == null || Db.user(service.uid) == null) {
            service = Db.newUser();
            service.info.put("nick", "客服小助手");
            service.info.put("type", "3");
        }
        return service;
    }

    static Map<String, Object> add(User owner, User from, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Db.id());
        m.put("uid", owner.uid);
        m.put("from", from.uid);
        m.put("content", content);
        m.put("addtime", String.valueOf(Db.now()));
        messages.add(m);
        return m;
    }

    /** How many messages the conversation of user holds. */
    public static int count(User user) {
        int n = 0;
        for (Map<String, Object> m : messages) if (user.uid.equals(m.get("uid"))) n++;
        return n;
    }

    /** The service's reply to user (what the service desk would send). */
    public static Map<String, Object> reply(User user, String content) {
        Map<String, Object> m = add(user, service(), content);
        Db.notice(user, service(), "feedback", (String) m.get("id"), content);
        return m;
    }

    @Override
    public void register(Routes r) {
        r.on("Stat/addFeedBack", q -> {
            User me = q.me();
            Req.Part img = q.files.get("file");
            String msg = q.p("msg");
            if (img != null && img.bytes.length > 0) {
                Map<String, Object> m = add(me, me, null);
                m.put("img_url", Db.saveFile(img));
                java.awt.image.BufferedImage b = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(img.bytes));
                m.put("width", b == null ? "0" : String.valueOf(b.getWidth()));
                m.put("height", b == null ? "0" : String.valueOf(b.getHeight()));
            } else if (msg == null || msg.trim().isEmpty()) {
                throw new Fail("请输入反馈内容");
            } else if (msg.trim().length() > 300) {
                throw new Fail("单条消息最多300个字");
            } else {
                add(me, me, msg);
            }
            return "OK";
        });
        r.on("Stat/getFeedBackList", q -> {
            User me = q.me();
            String start = q.p("start_id", "");
            List<Object> rows = new ArrayList<>();
            boolean before = start.isEmpty(), over = true;
            for (int i = messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = messages.get(i);
                if (!me.uid.equals(m.get("uid"))) continue;
                if (!before) {
                    before = start.equals(m.get("id"));
                    continue;
                }
                if (rows.size() == PAGE) {
                    over = false;
                    break;
                }
                Map<String, Object> row = new LinkedHashMap<>(m);
                User from = Db.user((String) m.get("from"));
                row.remove("from");
                row.put("user_info", from == null ? null : from.json(me));
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("rows", rows);
            page.put("is_over", over ? 1 : 0);
            return page;
        });
    }
}
