/*
 * Wraps JPush calls that set and clear the alias and tags and that stop or resume push for the
 * current user. setType sets the alias to the current uid, through JPush or, when CheckRomUtils
 * reports 2, through XmPushUtils, while clearType clears only the JPush alias by setting it to "".
 * setTag tags the device with a trimmed version name, and clearTag sends an empty tag set. Each
 * callback logs only when its result code is 0.
 */
package com.lorroro.zxbb.push.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.push.CheckRomUtils;
import com.lorroro.zxbb.push.xmPush.XmPushUtils;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.Set;

public class JPushUtils {
    /**
     * 清除别名
     *
     */
    public static void clearType() {
        // An empty alias removes the alias from JPush, and XmPushUtils is not called here.
        JPushInterface.setAlias(JApplication.getInstance(), "", new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                    Logger.t("PushMsgReceiver").d("别名已经清空");
                }
            }
        });
    }

    /**
     * 设置别名
     *
     */
    public static void setType() {
        // Values other than 0 and 2 match no case, so no alias is set.
        switch (CheckRomUtils.checkDevice()) {
            case 0:
                if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserUid())) {
                    JPushInterface.setAlias(JApplication.getInstance(), JApplication.getInstance().getCurrentUserUid(), new TagAliasCallback() {

                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            if (i == 0) {
                                Logger.t("HHZPushMsgReceiver").d("别名设置成功：" + JApplication.getInstance().getCurrentUserUid());
                            }
                        }
                    });

                } else {
                    Logger.t("HHZPushMsgReceiver").d("id为空");
                }


                break;
            case 2:
                if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserUid())) {
                    XmPushUtils.setAlias(JApplication.getInstance(),JApplication.getInstance().getCurrentUserUid());
                } else {
                    Logger.t("HHZPushMsgReceiver").d("id为空");
                }
                break;
        }

    }

    /**
     * 设置标签
     */
    public static void setTag(Context context) {
        Set<String> tags = new HashSet<>();
        //推送版本的过滤
        String tag_version = String.valueOf(SharedPrefenceUtil.getVersionName(context));
        // The last character of the version name is dropped, so "1.0.0" becomes the tag "1.0.". An
        // empty string would give index -1 here and throw.
        tag_version = tag_version.substring(0, tag_version.length() - 1);
        final String new_version = tag_version;
        tags.add(new_version);
        JPushInterface.setTags(JApplication.getInstance(), tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                    Logger.t("PushMsgReceiver").d("版本设置" + new_version);
                }
            }
        });

    }

    /**
     * 清除标签
     */
    public static void clearTag() {
        Set<String> tags = new HashSet<>();
        // An empty set replaces all existing tags, which removes the version tag set by setTag.
        JPushInterface.setTags(JApplication.getInstance(), tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if (i == 0) {
                    Logger.t("PushMsgReceiver").d("版本清空");
                }
            }
        });
    }

    /**
     * 关闭推送
     */
    public static void closePush(Context context) {
        JPushInterface.stopPush(context);
    }

    /**
     * 打开推送
     */
    public static void openPush(Context context) {
        // resumePush is only called when push has been stopped, for example by closePush.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }

}
