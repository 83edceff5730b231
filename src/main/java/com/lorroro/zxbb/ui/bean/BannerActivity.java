/*
 * Activity banner data: the activity, its counter, the users who joined and the cover pictures.
 * Both lists start empty rather than null.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.PhotoDeedInfo;

import java.util.ArrayList;

public class BannerActivity {
    public InjoyActivity activity_info;
    public PhotoDeedInfo counter;
    public ArrayList<HZUserInfo> join_user_list = new ArrayList<>();
    public ArrayList<CoverPicInfo> cover_pic_list = new ArrayList<>();

    /**
     * Only cover_pic_list appears in this text; the other fields are left out.
     */
    @Override
    public String toString() {
        return "BannerActivity{" +
                " cover_pic_list=" + cover_pic_list +
                '}';
    }

    /**
     * Two image strings for one cover picture. toString prints both.
     */
    public static class CoverPicInfo {
        public String o_nphone;
        public String sq_thumb;

        @Override
        public String toString() {
            return "CoverPicInfo{" +
                    "o_nphone='" + o_nphone + '\'' +
                    ", sq_thumb='" + sq_thumb + '\'' +
                    '}';
        }
    }
}
