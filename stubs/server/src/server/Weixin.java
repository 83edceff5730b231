package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * api.weixin.qq.com sns/oauth2/access_token and sns/userinfo (no envelope: WeChat's own fields and
 * errcode/errmsg). A code stands for one WeChat account: the same code always gives the same openid.
 */
public class Weixin implements Area {
    /** access_token -> account {openid, unionid, nickname, headimgurl, sex}. */
    static final Map<String, Map<String, Object>> tokens = new HashMap<>();

    /** The account behind access_token when it belongs to openid, else null. */
    static Map<String, Object> account(String accessToken, String openid) {
        Map<String, Object> a = accessToken == null ? null : tokens.get(accessToken);
        return a != null && a.get("openid").equals(openid) ? a : null;
    }

    static Reply error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return Reply.json(m);
    }

    @Override
    public void register(Routes r) {
        r.on("sns/oauth2/access_token", q -> {
            String code = q.p("code", "");
            if (code.isEmpty() || !"authorization_code".equals(q.p("grant_type"))) return error(40029, "invalid code");
            String id = Integer.toHexString(code.hashCode());
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("openid", "o" + id);
            a.put("unionid", "u" + id);
            a.put("nickname", "微信用户" + id.substring(0, Math.min(4, id.length())));
            a.put("sex", 0);
            a.put("headimgurl", "");
            String token = Db.random(32);
            tokens.put(token, a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("access_token", token);
            m.put("expires_in", 7200);
            m.put("refresh_token", Db.random(32));
            m.put("openid", a.get("openid"));
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", a.get("unionid"));
            return Reply.json(m);
        });
        r.on("sns/userinfo", q -> {
            Map<String, Object> a = account(q.p("access_token"), q.p("openid"));
            return a == null ? error(40001, "invalid credential, access_token is invalid or not latest") : Reply.json(a);
        });
    }
}
