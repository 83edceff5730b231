package server;

import java.nio.charset.StandardCharsets;

/** The site's plain pages that Settings and About open: user_protocol, community_convention and user_update. */
public class SitePages implements Area {
    static Routes.Handler page(String title, String text) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return q -> Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void register(Routes r) {
        r.on("user_protocol", page("用户协议", "使用本应用即表示你同意遵守本协议。"));
        r.on("community_convention", page("社区公约", "请友善交流，分享真实的家居生活。"));
        r.on("user_update", page("升级为认证用户", "设计师、品牌和机构可申请成为认证用户。"));
    }
}
