package server;

import java.util.Map;

/** Activity/oldPhotojoinActivity1_3: a photo the user released joins an open event (one event a photo). */
public class ActivityJoin implements Area {
    @Override
    public void register(Routes r) {
        r.on("Activity/oldPhotojoinActivity1_3", q -> {
            User me = q.me();
            Map<String, Object> p = Photos.get(q.p("photo_id"));
            if (!me.uid.equals(p.get("uid"))) throw new Fail("只能用自己发布的图片参加活动");
            String activity = PhotosPublish.activity(q.p("activity_id", ""));
            if (activity.equals(p.get("activity_id"))) throw new Fail("该图已参加活动");
            p.put("activity_id", activity);
            return PhotosPublish.single(p);
        });
    }
}
