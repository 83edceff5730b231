package server;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Publishing a photo: Photos/upload, uploadCoverImg, uploadOri keep the picture (the original, and a
 * copy turned by "angel" and cut to x, y, w, h); Photos/add2_1 stores the photo (Photos) with its
 * caption, tag points and event, and puts it in the author's feed.
 */
public class PhotosPublish implements Area {
    /** Uploaded pictures: pic_id -> {uid, pic_id, pic_org_id, pic_url, ori_pic_url}; pic_org_id also names the original. */
    static final Map<String, Map<String, Object>> pics = new HashMap<>();

    /** The picture turned clockwise by angle (a multiple of 90) and cut to the rectangle when it has one; null when it is no image. */
    static byte[] cut(byte[] bytes, int angle, int x, int y, int w, int h) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return null;
        int turns = ((angle / 90) % 4 + 4) % 4;
        if (turns != 0) {
            boolean swap = turns % 2 == 1;
            BufferedImage t = new BufferedImage(swap ? img.getHeight() : img.getWidth(), swap ? img.getWidth() : img.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = t.createGraphics();
            AffineTransform a = new AffineTransform();
            a.translate(t.getWidth() / 2.0, t.getHeight() / 2.0);
            a.quadrantRotate(turns);
            a.translate(-img.getWidth() / 2.0, -img.getHeight() / 2.0);
            g.drawImage(img, a, null);
            g.dispose();
            img = t;
        }
        int l = Math.max(0, x), tp = Math.max(0, y);
        int r = w > 0 ? Math.min(img.getWidth(), x + w) : img.getWidth(), b = h > 0 ? Math.min(img.getHeight(), y + h) : img.getHeight();
        if (r > l && b > tp) img = img.getSubimage(l, tp, r - l, b - tp);
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(img, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }

    /** Keeps the uploaded original and its cut copy; answers SinglePicInfo's and UploadImgResultInfo's fields. */
    static Map<String, Object> upload(Req q, boolean crop) throws IOException {
        User me = q.me();
        Req.Part file = q.files.get("file");
        if (file == null || file.bytes.length == 0) throw new Fail("请选择图片");
        byte[] cut = cut(file.bytes, q.i("angel", 0), crop ? q.i("x", 0) : 0, crop ? q.i("y", 0) : 0, crop ? q.i("w", 0) : 0, crop ? q.i("h", 0) : 0);
        if (cut == null) throw new Fail("图片格式不正确");
        String ori = Db.saveFile(file), url = Db.saveFile("pic.jpg", "image/jpeg", cut);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("uid", me.uid);
        p.put("pic_id", name(url));
        p.put("pic_org_id", name(ori));
        p.put("pic_url", url);
        p.put("ori_pic_url", ori);
        pics.put(name(url), p);
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.remove("uid");
        for (String k : new String[]{"new_pic_url", "thumb_pic_url", "cover_pic_url", "cover_pic_url_jpg"}) m.put(k, url);
        m.put("ori_pic_url_jpg", ori);
        return m;
    }

    static String name(String url) {
        return url.substring(Db.FILES.length());
    }

    /** SinglePicInfo of a stored photo (Photos), with what to share. */
    static Map<String, Object> single(Map<String, Object> ph) {
        Map<String, Object> m = new LinkedHashMap<>();
        String id = (String) ph.get("id"), url = (String) ph.get("pic_url"), remark = (String) ph.get("remark");
        m.put("id", id);
        m.put("uid", ph.get("uid"));
        m.put("pic_url", url);
        m.put("cover_pic_url", url);
        m.put("remark", remark);
        m.put("img_tags", ph.get("tags"));
        m.put("share_info", Db.share("photo", id, remark.isEmpty() ? "分享一张图片" : remark, remark, "https://m.homeapp.example/photo/" + id, url));
        return m;
    }

    /** An open event (Recommend's seed "activities"), or a message. */
    static String activity(String id) {
        for (Map<String, Object> a : Recommend.open()) if (String.valueOf(a.get("activity_id")).equals(id)) return id;
        throw new Fail("活动不存在或已结束");
    }

    @Override
    public void register(Routes r) {
        r.on("Photos/upload", q -> upload(q, true));
        r.on("Photos/uploadOri", q -> upload(q, false));
        r.on("Photos/uploadCoverImg", q -> {
            Map<String, Object> m = upload(q, true);
            q.me().info.put("cover_img", m.get("pic_url"));
            return m;
        });
        r.on("Photos/add2_1", q -> {
            User me = q.me();
            Map<String, Object> pic = pics.get(q.p("pic_id", ""));
            if (pic == null || !me.uid.equals(pic.get("uid")) || !String.valueOf(pic.get("pic_org_id")).equals(q.p("pic_org_id", "")))
                throw new Fail("图片不存在，请重新上传");
            Object tags = Photos.tags(q.p("img_tags"));
            String remark = q.p("remark", "").trim();
            if (remark.isEmpty() && ((List<?>) tags).isEmpty()) throw new Fail("请输入图片说明！");
            String activity = q.p("activity_id", "").isEmpty() ? "" : activity(q.p("activity_id"));
            return single(Photos.add(me, (String) pic.get("pic_url"), remark, q.p("img_tags"), activity));
        });
    }
}
