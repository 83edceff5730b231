/*
 * Static helpers for screens that show photos, articles and users: they build and show positioned
 * Dialogs, write counts, icons and follow or favorite states onto TextViews and ImageViews,
 * translate area codes to province and city names through the area table held in JApplication, and
 * send statistics requests through Retrofit. The class keeps no state of its own beyond the BLANK
 * padding constant. Each method reads its arguments, updates the given views or reads global
 * JApplication data, and returns. The dialog builders call show() before returning, and the
 * network helpers only enqueue asynchronous calls, so they return before any request completes.
 */
package com.lorroro.zxbb.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.JsonAreaEntity.AreasInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.bean.DayPhotoInfo;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.fragment.CollectionDialog;
import com.lorroro.zxbb.ui.fragment.ShareDialog;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.Api.ClickStatic;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.ImgNumView;
import com.lorroro.zxbb.widget.ImgRecommendView;
import com.lorroro.zxbb.widget.WaterfallImgNumView;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.Logger;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DialogUtil {
    /**
     * Two spaces used as padding by initPraise, initPrivate and initComment, which put it before
     * the text, and by initShare, which puts it after.
     */
    private static final String BLANK = "  ";

    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public static Dialog getDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.myDialog);
        Window window = dialog.getWindow();
        LayoutParams wl = new LayoutParams();
        wl.x = 0;
        wl.y = JApplication.displayWidth;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(R.color.white);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);// 设置刚才定义的contentView
        // setLayout runs after both setAttributes and setContentView, so its MATCH_PARENT width
        // and WRAP_CONTENT height are the last size written to the window before it is shown.
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dialog is already visible when returned, so the caller keeps the reference only to
        // dismiss it and must not call show() again.
        dialog.show();// 显示dialog
        return dialog;
    }

    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public static Dialog getDialogCenter(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.myDialog);
        Window window = dialog.getWindow();
        LayoutParams wl = new LayoutParams();
        wl.x = 0;
        wl.y = JApplication.displayWidth / 2;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(R.color.white);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);// 设置刚才定义的contentView
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.show();// 显示dialog
        return dialog;
    }

    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public static Dialog getTopDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.topDialog);
        Window window = dialog.getWindow();
        LayoutParams wl = new LayoutParams();
        wl.x = 0;
        wl.y = -JApplication.displayWidth;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(R.color.white);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);// 设置刚才定义的contentView
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.show();// 显示dialog
        return dialog;
    }

    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public static Dialog getEditDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.topDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);// 设置刚才定义的contentView
        Window window = dialog.getWindow();
        LayoutParams wl = new LayoutParams();
        wl.x = 0;
        wl.y = 0;
        window.setAttributes(wl);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.show();// 显示dialog
        return dialog;
    }

    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public static Dialog getUnderTitlebarDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.topDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);// 设置刚才定义的contentView

        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // getAttributes() returns the window's own params object, so only x and y are changed and
        // the gravity set on the line above is kept.
        LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = DensityUtil.dip2px(context, 50);
        window.setAttributes(params);

        dialog.show();// 显示dialog
        return dialog;
    }

    @SuppressLint("InlinedApi")
    @TargetApi(11)
    public static Dialog getDiaplaySizeDialog(Context context, View contentView) {
        Dialog dialog = new Dialog(context, R.style.myDialog);
        Window window = dialog.getWindow();
        LayoutParams wl = new LayoutParams();
        wl.x = 0;
        wl.y = JApplication.displayWidth;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(R.color.white);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);// 设置刚才定义的contentView
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.show();// 显示dialog
        return dialog;
    }

    /**
     * Shows a two-option menu from R.layout.dialog_report for a long-pressed text. The first
     * option copies tv's text to the clipboard and shows a toast; the second opens ReportActivity
     * with the id stored on tv under R.id.tag_item. Either option cancels the dialog before
     * acting.
     */
    public static void showLongClickDialog(final Context context, final TextView tv) {
        final Dialog dialog = new Dialog(context);

        // Must run before setContentView, because requesting a window feature after content has
        // been added throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ClipboardManager cmb = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // setText on this ClipboardManager replaces the whole clipboard with the plain
                // text of tv.
                cmb.setText(tv.getText().toString());// 复制到粘贴板的内容
                ToastUtil.show(context, "文本已复制到剪贴板！");
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The tag must be a String or the cast throws ClassCastException; if no tag was
                // set, null is passed on.
                ReportActivity.LaunchActivity(v.getContext(), (String) tv.getTag(R.id.tag_item));
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The cast truncates toward zero, e.g. a 1081 px display gives 972.9, so the dialog is 972
        // px wide.
        p.width = (int) (JApplication.displayWidth * 0.9);
        dialogWindow.setAttributes(p);

        dialog.show();
    }

    /**
     * 初始化打开消息提示dialog
     */
    public static void initOpenMsgDialog(Context context) {
        String title = "打不开消息？";
        String msg = "找到系统的「设置-应用程序管理-好好住」，在好好住的应用程序信息页中找到「通知」，选择「允许 」即可。";
        // Both buttons get a null listener, which in AlertDialog only dismisses the dialog. The
        // message points the user to the system notification setting for the app.
        AlertDialog mBindPhoneDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        mBindPhoneDialog.setCancelable(true);
        mBindPhoneDialog.setCanceledOnTouchOutside(true);
        mBindPhoneDialog.show();

    }

    /**
     * Shows BLANK followed by the like count, or by the like label when num is zero or negative,
     * e.g. 12 becomes "  12" and 0 becomes "  点赞".
     */
    public static void initPraise(int num, TextView tv) {
        if (num <= 0) {
            tv.setText(BLANK + "点赞");
        } else {
            tv.setText(BLANK + num);
        }
    }

    public static void initPrivate(int num, TextView tv) {
        if (num <= 0) {
            tv.setText(BLANK + "收藏");
        } else {
            tv.setText(BLANK + num);
        }
    }

    /**
     * Unlike the other count helpers, BLANK follows the text here, e.g. 7 becomes "7  ".
     */
    public static void initShare(int num, TextView tv) {
        if (num <= 0) {
            tv.setText("分享" + BLANK);
        } else {
            tv.setText(num + BLANK);
        }
    }

    public static void initComment(int num, TextView tv) {
        if (num <= 0) {
            tv.setText(BLANK + "评论");
        } else {
            tv.setText(BLANK + num);
        }
    }

    /**
     * type picks the label, 1 like, 2 favorite, 3 comment, 4 share, each followed by a space and
     * the count, zero included, e.g. type 3 with 0 shows "评论 0". Any other type leaves the text
     * unchanged.
     */
    public static void initActionNum(TextView tv, int type, int num) {
        if (type == 1) {
            tv.setText("赞 " + num);
        } else if (type == 2) {
            tv.setText("收藏 " + num);
        } else if (type == 3) {
            tv.setText("评论 " + num);
        } else if (type == 4) {
            tv.setText("分享 " + num);
        }
    }


    /**
     * 设置关注图样
     */
    public static void initAttention(int isAtten, ImageView iv) {
        // Only 1 counts as followed; every other value shows the not-followed icon. The background
        // is cleared in both branches so only the image resource shows.
        if (isAtten == 1) {
            iv.setBackgroundResource(0);
            iv.setImageResource(R.mipmap.has_atten);
        } else {
            iv.setBackgroundResource(0);
            iv.setImageResource(R.mipmap.no_attent);
        }
    }

    /**
     * 设置关注
     */
    public static void initAttent(TextView tv, String uid, int isFollow) {
        // Hides the button on the current user's own item. A null uid never equals the current
        // uid, so it is treated as another user and the button stays visible.
        if (JApplication.getInstance().getCurrentUserUid().equals(uid)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // Only 0 means not followed; any other value shows the followed text and background.
            if (isFollow == 0) {
                tv.setText("关注");
                tv.setBackgroundResource(R.mipmap.btn_unfollow);
            } else {
                tv.setText("已关注");
                tv.setBackgroundResource(R.mipmap.btn_followed);
            }
        }
    }

    /**
     * 设置关注
     */
    public static void initAttent(Context context, View parent, TextView tv, boolean isMe, int isFollow) {
        // Styles a profile header button. On the viewer's own profile it shows the edit-profile
        // label with no icon; otherwise it shows follow or followed text in white with a left
        // icon. The background goes on parent, not on tv. resSrcId stays 0 in the own-profile
        // branch, and that is what skips the icon step at the end.
        int resSrcId = 0;
        String content;
        int resBgId;
        if (isMe) {
            content = "编辑个人资料";
            resBgId = R.drawable.user_center_border;
            tv.setTextColor(tv.getContext().getResources().getColor(R.color.comm_color));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            if (isFollow == 1) {
                // The two leading spaces put a gap between the left icon added below and the
                // label.
                content = "  已关注";
                resSrcId = R.mipmap.icon_confirm;
                resBgId = R.drawable.no_atten_border;
            } else {
                content = "  关注";
                resSrcId = R.mipmap.add_user;
                resBgId = R.drawable.dis_down_border;
            }
            // Both non-self states share this color; "#ffffff" parses to opaque white.
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
        tv.setText(content);
        parent.setBackgroundResource(resBgId);
        // Without this guard getDrawable(0) would throw Resources.NotFoundException in the
        // own-profile case.
        if (resSrcId != 0) {
            Drawable drawableLeft = context.getResources().getDrawable(resSrcId);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
    }

    /**
     * 设置文章关注按钮
     */
    public static void initArticleAttent(ImageView iv, boolean isMe, int isFollow) {
        // Like initAttention, but the icon is hidden entirely when isMe is true; isFollow 1 is
        // followed and any other value is not followed.
        if (isMe) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            if (isFollow == 1) {
                iv.setBackgroundResource(0);
                iv.setImageResource(R.mipmap.has_atten);
            } else {
                iv.setBackgroundResource(0);
                iv.setImageResource(R.mipmap.no_attent);
            }
        }
    }

    /**
     * 取消屏蔽
     */
    public static void initBlacked(Context context, View parent, TextView tv, int isFollow) {
        // Puts the button into the unblock state: comm_color text, no icons, the bordered
        // background on parent, and the remove-from-blacklist label.
        tv.setTextColor(tv.getContext().getResources().getColor(R.color.comm_color));
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        parent.setBackgroundResource(R.drawable.user_center_border);
        tv.setText("解除黑名单");
    }

    /**
     * 设置收藏样式
     */
    public static void initFavorite(int isFavorite, ImageView iv) {
        // Only 0 means not favorited; any nonzero value selects the filled star.
        if (isFavorite == 0) {
            iv.setImageResource(R.mipmap.icon_star_n);
        } else {
            iv.setImageResource(R.mipmap.icon_star_s);
        }
    }

    /**
     * 设置文章竖着的点赞样式
     */
    public static void initPraiseWhite(Context context, int isLiked, TextView iv) {
        // Picks the white like icon, outline for 0 and filled for any other value, and sets it as
        // the left drawable, which clears any top, right and bottom drawables.
        int resId;
        if (isLiked == 0) {
            resId = R.mipmap.icon_like_white_n;
        } else {
            resId = R.mipmap.icon_like_white_s;
        }
        Drawable drawableLeft = context.getResources().getDrawable(resId);
        iv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    /**
     * 设置文章竖着的点赞样式
     */
    public static void initPraise(Context context, int isLiked, TextView iv) {
        // Same as initPraiseWhite, but with the non-white like icons.
        int resId;
        if (isLiked == 0) {
            resId = R.mipmap.icon_like_n;
        } else {
            resId = R.mipmap.icon_like_s;
        }
        Drawable drawableLeft = context.getResources().getDrawable(resId);
        iv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    /**
     * 设置文章竖着的收藏样式
     */
    public static void initPrivateWhite(Context context, int isPrivated, TextView iv) {
        // Sets the white add-to-ideabook icon as the left drawable and clears the other three
        // sides.
        int resId = R.mipmap.icon_addto_ideabook_white;
        Drawable drawableLeft = context.getResources().getDrawable(resId);
        iv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    /**
     * 设置文章竖着的收藏样式
     */
    public static void initPrivate(Context context, int isPrivated, TextView iv) {
        // Sets the regular add-to-ideabook icon as the left drawable and clears the other three
        // sides.
        int resId = R.mipmap.icon_add_to_ideabook;
        Drawable drawableLeft = context.getResources().getDrawable(resId);
        iv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
    }

    /**
     * 设置收藏点赞
     */
    public static void initPrivate(Context context, int isPrivated, int num, ImgNumView iv) {
        // The count is shown only when it is positive; zero or a negative value clears the text
        // instead of showing 0.
        if (num > 0) {
            iv.setText(num + "");
        } else {
            iv.setText("");
        }
        int resId;
        if (isPrivated == 0) {
            resId = R.mipmap.icon_star_n;
        } else {
            resId = R.mipmap.icon_star_s;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        iv.setImageDrawable(drawable);
    }

    /**
     * 设置文章点赞收藏
     */
    public static void initArticleImgNum(Context context, int isTrue, int num, int type, ImgNumView iv) {
        // type 1 shows the shape icon, 2 like, 3 message, 4 share; isTrue matters only for 1 and
        // 2, where 0 picks the outline icon. Example: type 2, isTrue 1, num 5 shows "5" beside the
        // filled like icon.
        if (num > 0) {
            iv.setText(num + "");
        } else {
            iv.setText("");
        }
        // resId stays 0 for a type outside 1 to 4, and getDrawable(0) then throws
        // Resources.NotFoundException, so callers must pass one of those four types.
        int resId = 0;
        if (type == 1) {
            if (isTrue == 0) {
                resId = R.mipmap.ich_photo_shape;
            } else {
                resId = R.mipmap.ich_photo_shape_s;
            }
        } else if (type == 2) {
            if (isTrue == 0) {
                resId = R.mipmap.icon_like_n;
            } else {
                resId = R.mipmap.icon_like_s;
            }
        } else if (type == 3) {
            resId = R.mipmap.icon_message;
        } else if (type == 4) {
            resId = R.mipmap.icon_share;
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        iv.setImageDrawable(drawable);
    }

    /**
     * 设置瀑布流 点赞收藏
     */
    public static void initWaterfallImgNum(Context context, int isTrue, int num, WaterfallImgNumView iv) {
        // Works like initArticleImgNum with type fixed at 1, and also passes a color resource to
        // the WaterfallImgNumView's setTextColor, which decides how that value is used.
        if (num > 0) {
            iv.setText(num + "");
        } else {
            iv.setText("");
        }
        int resId;
        if (isTrue == 0) {
            resId = R.mipmap.ich_photo_shape;
            iv.setTextColor(R.color.num_color);
        } else {
            resId = R.mipmap.ich_photo_shape_s;
            iv.setTextColor(R.color.main_blue_color);
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        iv.setImageDrawable(drawable);
    }

    /**
     * 设置精品推荐
     */
    public static void initRecommendImgNum(Context context, int isTrue, int num, ImgRecommendView iv) {
        // Both branches set the same text color; only the collection icon differs, outline for 0
        // and filled otherwise.
        if (num > 0) {
            iv.setText(num + "");
        } else {
            iv.setText("");
        }
        int resId;
        if (isTrue == 0) {
            resId = R.mipmap.ic_collection;
            iv.setTextColor(R.color.white);
        } else {
            resId = R.mipmap.ic_collection_s;
            iv.setTextColor(R.color.white);
        }
        Drawable drawable = context.getResources().getDrawable(resId);
        iv.setImageDrawable(drawable);
    }

    /**
     * 设置图片点赞收藏
     */
    public static void initPhotoImgNum(Context context, int isTrue, int num, int type, ImgNumView iv) {
        // Starts from the default number color and switches to the blue one only for an active
        // type 1 or 2, so no blue from an earlier call on the same view remains.
        iv.setTextColor(R.color.num_color);
        if (num > 0) {
            iv.setText(num + "");
        } else {
            iv.setText("");
        }
        int resId = 0;
        if (type == 1) {
            if (isTrue == 0) {
                resId = R.mipmap.ich_photo_shape;
            } else {
                resId = R.mipmap.ich_photo_shape_s;
                iv.setTextColor(R.color.main_blue_color);
            }
        } else if (type == 2) {
            if (isTrue == 0) {
                resId = R.mipmap.icon_like_n;
            } else {
                resId = R.mipmap.icon_like_s;
                iv.setTextColor(R.color.main_blue_color);
            }
        } else if (type == 3) {
            resId = R.mipmap.icon_message;
        } else if (type == 4) {
            resId = R.mipmap.icon_share;
        }
        // With a null context the icon is left as it was, while the text and color above are still
        // updated.
        if (context != null) {
            Drawable drawable = context.getResources().getDrawable(resId);
            iv.setImageDrawable(drawable);
        }
    }

    /**
     * 设置用户名标签
     */
    public static int initUserSignImg(String type) {
        // Maps a user type string to a badge icon: "1" icon_brand_pro, "2" icon_designer_pro, "10"
        // icon_example_user. Any other value, null included, returns 0, which callers must treat
        // as no icon. TextUtils.equals accepts null on either side.
        int resId = 0;
        if (TextUtils.equals(type, "1")) {
            resId = R.mipmap.icon_brand_pro;
        } else if (TextUtils.equals(type, "2")) {
            resId = R.mipmap.icon_designer_pro;
        } else if (TextUtils.equals(type, "10")) {
            resId = R.mipmap.icon_example_user;
        }
        return resId;
    }

    /**
     * 设置用户名标签
     */
    public static void initUserSignNoAction(final TextView tv, String type) {
        // tv must be a UserNameTextView or the cast throws ClassCastException. Uses the same
        // mapping as initUserSignImg and puts the badge on the right with 3 dp padding; unknown
        // types clear the drawables and padding, so no badge from an earlier call remains.
        final UserNameTextView userNameTextView = (UserNameTextView) tv;
        int resId = 0;
        if (TextUtils.equals(type, "1")) {
            resId = R.mipmap.icon_brand_pro;
        } else if (TextUtils.equals(type, "2")) {
            resId = R.mipmap.icon_designer_pro;
        } else if (TextUtils.equals(type, "10")) {
            resId = R.mipmap.icon_example_user;
        }

        if (resId != 0) {
            Drawable drawable = tv.getContext().getResources().getDrawable(resId);
            userNameTextView.setCompoundDrawablePadding(DensityUtil.dip2px(tv.getContext(), 3));
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            userNameTextView.setCompoundDrawablePadding(0);
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 设置个人信息页用户名标签
     */
    public static void initUserSign(final TextView tv, String type) {
        // Sets the badge like initUserSignNoAction, then adds a click handler on the drawable that
        // opens MutiActionWebActivity with ABOUT_BRAND, ABOUT_DESIGN or ABOUT_PATTERN depending on
        // the type. For other types url is empty, so the listener is still installed but does
        // nothing when clicked.
        final UserNameTextView userNameTextView = (UserNameTextView) tv;
        // url is final so the anonymous listener can capture it; each branch below assigns it
        // exactly once.
        final String url;
        int resId = 0;
        if (TextUtils.equals(type, "1")) {
            resId = R.mipmap.icon_brand_pro;
            url = Constant.ABOUT_BRAND;
        } else if (TextUtils.equals(type, "2")) {
            resId = R.mipmap.icon_designer_pro;
            url = Constant.ABOUT_DESIGN;
        }else if (TextUtils.equals(type, "10")) {
            resId = R.mipmap.icon_example_user;
            url = Constant.ABOUT_PATTERN;
        } else {
            url = "";
        }

        if (resId != 0) {
            Drawable drawable = tv.getContext().getResources().getDrawable(resId);
            userNameTextView.setCompoundDrawablePadding(DensityUtil.dip2px(tv.getContext(), 3));
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            userNameTextView.setCompoundDrawablePadding(0);
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        userNameTextView.setDrawableClickListener(new UserNameTextView.DrawableClickListener() {
            @Override
            public void onClick(UserNameTextView.DrawableClickListener.DrawablePosition target) {
                if (!TextUtils.isEmpty(url)) {
                    MutiActionWebActivity.LaunchActivity(userNameTextView.getContext(), url);
                }
            }
        });
    }

    /**
     * 设置个人页用户名标签
     */
    public static void initPesonalUserSign(final TextView tv, String type) {
        // Same as initUserSign, but with the larger ich_personal_* badge icons; the click targets
        // are the same three pages.
        final UserNameTextView userNameTextView = (UserNameTextView) tv;
        final String url;
        int resId = 0;
        if (TextUtils.equals(type, "1")) {
            resId = R.mipmap.ich_personal_brand;
            url = Constant.ABOUT_BRAND;
        } else if (TextUtils.equals(type, "2")) {
            resId = R.mipmap.ich_personal_design;
            url = Constant.ABOUT_DESIGN;
        } else if(TextUtils.equals(type, "10")){
            resId = R.mipmap.ich_personal_example;
            url = Constant.ABOUT_PATTERN;
        } else {
            url = "";
        }

        if (resId != 0) {
            Drawable drawable = tv.getContext().getResources().getDrawable(resId);
            userNameTextView.setCompoundDrawablePadding(DensityUtil.dip2px(tv.getContext(), 3));
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            userNameTextView.setCompoundDrawablePadding(0);
            userNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        userNameTextView.setDrawableClickListener(new UserNameTextView.DrawableClickListener() {
            @Override
            public void onClick(UserNameTextView.DrawableClickListener.DrawablePosition target) {
                if (!TextUtils.isEmpty(url)) {
                    MutiActionWebActivity.LaunchActivity(userNameTextView.getContext(), url);
                }
            }
        });
    }

    /**
     * 页面初始化时给答案添加图片标识
     */
    public static void insertPicIconToAnswer(TextView tv, String answerContent, int picNum) {
        // Prepends one space to answerContent and covers that space with an ImageSpan of icon_add
        // aligned to the baseline. setBounds to the intrinsic size is required because ImageSpan
        // draws using the drawable's bounds, which start out empty.
        String testString = new String(" " + answerContent);
        SpannableString ss = new SpannableString(testString);
        Drawable d = tv.getContext().getResources().getDrawable(R.mipmap.icon_add);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The end index 1 covers only the inserted space, so every character of answerContent
        // keeps its own appearance.
        ss.setSpan(span, 0, "1".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }

    /**
     * 获取住宅类型
     */
    public static String getHouseType(String house_type) {
        // "2" maps to self-owned, "1" to rented, "3" to homestay, anything else to other.
        // house_type must be non-null, since equals is called on it.
        String type;
        if (house_type.equals("2")) {
            type = "自购";
        } else if (house_type.equals("1")) {
            type = "出租";
        } else if (house_type.equals("3")) {
            type = "民宿";
        } else {
            type = "其它";
        }
        return type;
    }

    /**
     * 获取地点
     */
    public static String getArea(String area) {
        // Turns a code "provinceLid,cityLid" into "province city" by scanning
        // JApplication.jsonAreaEntity, which must be loaded first. Example: "5,12" finds the
        // province whose lid is "5", then its city whose lid is "12". A null area, a missing comma
        // or no matching pair returns "", and so does a result that trims to "保密".
        if (area != null && area.contains(",")) {
            List<AreasInfo> data = JApplication.jsonAreaEntity.data;
            // Only the first two parts are read; anything after a second comma is ignored.
            String[] areas = area.split(",");
            int size1 = data.size();
            for (int i = 0; i < size1; i++) {
                if (data.get(i).lid.equals(areas[0])) {
                    AreasInfo areasInfo = data.get(i);
                    int size2 = areasInfo.city.size();
                    for (int j = 0; j < size2; j++) {
                        if (areasInfo.city.get(j).lid.equals(areas[1])) {
                            String s = data.get(i).province + " " + areasInfo.city.get(j).name;
                            if (TextUtils.equals(s.trim(), "保密")) {
                                s = "";
                            }
                            // Returns at the first matching city, so later entries with the same
                            // lid are never reached.
                            return s;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取地点
     */
    public static LocationInfo getLocation(String area) {
        // Same lookup as getArea, but it returns a LocationInfo holding the province, the city and
        // the original code, and null wherever getArea returns "", including the "保密" case.
        if (area != null && area.contains(",")) {
            List<AreasInfo> data = JApplication.jsonAreaEntity.data;
            String[] areas = area.split(",");
            int size1 = data.size();
            for (int i = 0; i < size1; i++) {
                if (data.get(i).lid.equals(areas[0])) {
                    AreasInfo areasInfo = data.get(i);
                    int size2 = areasInfo.city.size();
                    for (int j = 0; j < size2; j++) {
                        if (areasInfo.city.get(j).lid.equals(areas[1])) {
                            String s = data.get(i).province + " " + areasInfo.city.get(j).name;
                            if (!TextUtils.equals(s.trim(), "保密")) {
                                return new LocationInfo(data.get(i).province, areasInfo.city.get(j).name,area);
                            }
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取省市名
     */
    public static String getAddress(String area) {
        // Returns only the province name for the first lid in area and passes the all-areas label
        // straight through. No comma is needed: split then yields the whole string as the lid. A
        // null area or no matching province returns the fallback text "来自外星".
        if (area != null) {
            if(area.equals("全部地区")){
                return "全部地区";
            }
            List<AreasInfo> data = JApplication.jsonAreaEntity.data;
            String[] areas = area.split(",");
            int size1 = data.size();
            for (int i = 0; i < size1; i++) {
                if (data.get(i).lid.equals(areas[0])) {
                    return data.get(i).province;
                }
            }
        }
        return "来自外星";
    }

    /**
     * 通过汉字获取区域id
     */
    public static String getAreaId(String area) {
        // Reverse of getArea: takes "province city" names separated by one space and returns
        // "provinceLid,cityLid", e.g. the pair found for lids 5 and 12 gives "5,12", or "" if no
        // pair matches. area must be non-null and contain a space, otherwise split yields one part
        // and areas[1] throws ArrayIndexOutOfBoundsException.
        List<AreasInfo> data = JApplication.jsonAreaEntity.data;
        String[] areas = area.split(" ");
        int size1 = data.size();
        for (int i = 0; i < size1; i++) {
            if (data.get(i).province.equals(areas[0])) {
                AreasInfo areasInfo = data.get(i);
                int size2 = areasInfo.city.size();
                for (int j = 0; j < size2; j++) {
                    if (areasInfo.city.get(j).name.equals(areas[1])) {
                        return data.get(i).lid + "," + areasInfo.city.get(j).lid;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取收藏图标资源id
     */
    public static int getRessId(String status) {
        // Statuses "0", "1", "6" and "9" each map to icon_cog; any other status returns 0. status
        // must be non-null.
        int resId = 0;
        if (status.equals("0")) {
            resId = R.mipmap.icon_cog;
        } else if (status.equals("1")) {
            resId = R.mipmap.icon_cog;
        } else if (status.equals("6")) {
            resId = R.mipmap.icon_cog;
        } else if (status.equals("9")) {
            resId = R.mipmap.icon_cog;
        }
        return resId;
    }

    /**
     * Returns the channel that WalleChannelReader reads for this context's installed package.
     */
    public static String UMENG_CHANNEL(Context context, String key) {
       return WalleChannelReader.getChannel(context);
    }

    /**
     * Reads the String meta-data entry named key from the app manifest through JApplication's
     * package manager. On NameNotFoundException it prints the trace and returns "". If the
     * manifest declares no meta-data at all, appInfo.metaData is null and getString throws
     * NullPointerException.
     */
    public static String UMENG_CHANNEL(String key) {
        String msg = "";
        try {
            ApplicationInfo appInfo = JApplication.getInstance().getPackageManager()
                    .getApplicationInfo(JApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            msg = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * object_name object名
     * event 事件："1" 为click，"2" 为error，其余为pv
     * pv: 展现前上报
     * click 点击上报
     * error 当异常错误发生时，即刻上报
     * time 上报时间
     * param 附加在地址后面的变量
     */
    public static void clickStatic(String object_name, String event, HashMap<String, String> hashPam) {
        String logParam;
        if (event.equals("1")) {
            logParam = "click";
        } else if (event.equals("2")) {
            logParam = "error";
        } else {
            logParam = "pv";
        }
        String param = "";
        // The map is flattened through HashMap.toString, which gives "{a=1, b=2}"; replacing ", "
        // with "&" and cutting the braces gives "a=1&b=2". Pairs follow the map's iteration order.
        // A null or empty map sends "".
        if (hashPam != null && hashPam.size() > 0) {
            param = hashPam.toString().replace(", ", "&");
            param = param.substring(1, param.length() - 1);
        }
        // Sends the object name, event kind, current epoch milliseconds and the param string
        // through the ClickStatic interface. enqueue runs the request asynchronously, and neither
        // callback acts on the outcome, so the caller never learns whether the report arrived.
        RetrofitFactory.createClass(ClickStatic.class)
                .staticRequest(object_name, logParam, System.currentTimeMillis(), param)
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                        if (response != null && response.body() != null && response.body().getCode() == 1) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel> call, Throwable t) {

                    }
                });
    }
    //perf-upload-pic 上传图片
    public static void anaUploadPic(int costTime, long size, int ok) {
        // Reports an image upload as an error-kind event named perf-upload-pic, e.g. size 2048,
        // costTime 350, ok 1 become the three entries size, time and ok joined by & in
        // clickStatic.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("size", String.valueOf(size));
        params.put("time", String.valueOf(costTime));
        params.put("ok", String.valueOf(ok));
        clickStatic("perf-upload-pic", "2", params);//上传图片数据统计
    }
    //perf-upload-avatar 上传头像
    public static void anaUploadAvatar(int costTime, long size, int ok) {
        // Same as anaUploadPic, but the event is named perf-upload-avatar.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("size", String.valueOf(size));
        params.put("time", String.valueOf(costTime));
        params.put("ok", String.valueOf(ok));
        clickStatic("perf-upload-avatar", "2", params);//上传头像数据统计
    }

    /**
     * Reports that the push with push_id arrived, sending the current user token and uid. The
     * result is only logged under the PushMsgReceiver tag, and a failure is logged together with
     * the throwable's text.
     */
    public static void pushStatsticsArrive(String uid, String push_id) {
        RetrofitFactory.createClass(ClickStatic.class)
                .pushStatsticsArrive(JApplication.getInstance().getCurrentUserToken(), uid, push_id)
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                        if (response != null && response.body() != null && response.body().getCode() == 1) {
                            Logger.t("PushMsgReceiver").d("到达统计");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel> call, Throwable t) {
                        Logger.t("PushMsgReceiver").d("到达统计失败"+t.toString());
                    }
                });
    }
    /**
     * Reports that the push with push_id was opened. Unlike the arrival report it first logs the
     * whole response, then logs success when the body code is 1.
     */
    public static void pushStatsticsOpen(String uid, String push_id) {
        RetrofitFactory.createClass(ClickStatic.class)
                .pushStatsticsOpen(JApplication.getInstance().getCurrentUserToken(), uid, push_id)
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                        Logger.t("PushMsgReceiver").d("点击统计"+response.toString());
                        if (response.body() != null && response.body().getCode() == 1) {
                            Logger.t("PushMsgReceiver").d("点击统计");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel> call, Throwable t) {
                        Logger.t("PushMsgReceiver").d("点击统计失败"+t.toString());
                    }
                });
    }

    /**
     * object_name object名
     * event 事件："1" 为click，其余为pv
     * pv: 展现前上报
     * click 点击上报
     * time 上报时间
     * param 附加在地址后面的变量
     */
    public static void clickStaticWithUid(String object_name, String event, HashMap<String, String> hashPam) {
        // Same as clickStatic, except that only click and pv exist here, so "2" is sent as pv, and
        // the current user's uid is added to the request.
        String logParam;
        if (event.equals("1")) {
            logParam = "click";
        } else {
            logParam = "pv";
        }
        String param = "";
        if (hashPam != null && hashPam.size() > 0) {
            param = hashPam.toString().replace(", ", "&");
            param = param.substring(1, param.length() - 1);
        }
        RetrofitFactory.createClass(ClickStatic.class)
                .staticRequestWithUid(object_name, logParam, System.currentTimeMillis(), param, JApplication.getInstance().getCurrentUserUid())
                .enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                        if (response != null && response.body() != null && response.body().getCode() == 1) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel> call, Throwable t) {

                    }
                });
    }

    public static void addShareCount(String type, String value, String platfrom, final String act_from) {
        // Skips the request when type or value is null or empty. Otherwise the call subscribes on
        // a new thread and is observed on the Android main thread; both handlers are empty, and
        // the returned Subscription is not kept, so the call cannot be cancelled from here.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(value)){
            RetrofitFactory.createFastJsonClass(Api.ShareCount.class).
                    shareCount(JApplication.getInstance().getCurrentUserToken(), type, value, platfrom)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                    }, err -> {
                    });
        }
    }

    public static String initAge(String year) {
        // Turns a four-digit birth year into a generation label. A first digit above 2 gives "00后"
        // at once; otherwise the third digit is the decade and a last digit above 5 gives the
        // half-decade label. Examples: 1996 gives "95后", 1995 gives "90后", 2003 gives "00后". year
        // needs digits at indexes 0, 2 and 3, or substring or valueOf throws.
        int first = Integer.valueOf(year.substring(0, 1));
        int three = Integer.valueOf(year.substring(2, 3));
        int four = Integer.valueOf(year.substring(3));
        return first > 2 ? "00后" : four > 5 ? three + "5后" : three + "0后";
    }


    public static void todayPhotoDialog(final Context context, final DayPhotoInfo data) {
        // Shows a full-screen daily photo with today's date from TimeUtil.getData(0), loaded from
        // data.img_url at a 0.8 aspect ratio. Tapping the photo closes the dialog and then follows
        // data.link; tapping the close icon or the root layout only closes it.
        final Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.day_photo_layout);

        TextView edt = (TextView) dialog.findViewById(R.id.tv_time);
        edt.setText(TimeUtil.getData(0));
        HhzImageView iv_photo = (HhzImageView) dialog.findViewById(R.id.iv_photo);
        iv_photo.setAspectRatio(0.8f);
        HhzImageLoader.loadImageUrlTo(iv_photo, data.img_url);
        iv_photo.setOnClickListener(v -> {
            dialog.cancel();
            // data.link must be non-null. Links with the search-tag scheme open tag search with
            // from set to "dayUser"; any other link goes to ModuleSwticher.actionAction.
            if(data.link.contains("hhz://search-tag:")){
                // The keyword is everything after the last colon, e.g. a link ending in
                // "search-tag:sofa" gives "sofa".
                String value = data.link.substring(data.link.lastIndexOf(":") + 1);
                Statistical statistical = new Statistical();
                statistical.from = "dayUser";
                statistical.keyword = value;
                statistical.ctx = v.getContext();
                statistical.class_name = v.getClass().getSimpleName();
                TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
            } else {
                ModuleSwticher.actionAction(v.getContext(), data.link);
            }
        });
        View.OnClickListener clickClose = v -> {
            dialog.cancel();
        };
        dialog.findViewById(R.id.iv_close).setOnClickListener(clickClose);
        // The root layout closes the dialog on tap, but the photo has its own listener, so taps on
        // the photo navigate instead of only closing.
        dialog.findViewById(R.id.dialog_layout).setOnClickListener(clickClose);
        dialog.show();
    }


    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        // A new Gson is created for each call. Malformed JSON throws JsonSyntaxException, and a
        // null or empty string returns null.
        Gson gson = new Gson();
        return gson.fromJson(jsonData, type);
    }


    /**
     * <p>移动端-分享到微信
     *
     * @param platform 分享平台wx,wx_circle
     * @param obj_id   资源id
     * @param obj_type 分享的类型：photo,user,group #组的类型不是数字，直接透传就可以
     * @param act_from 活动标题
     */
    public static void askAndAnswerShareStatstics(String platform, String obj_id, String obj_type, String act_from) {

        // Sends platform, object id, type and act_from with the user token through
        // RetrofitFactory.createFastJsonClass. Any exception thrown while building or enqueuing
        // the call is caught and dropped, and the callbacks do not act on the result.
        try {
            RetrofitFactory.createFastJsonClass(ClickStatic.class).longCutStatstics(JApplication.getInstance().getCurrentUserToken(), platform, obj_id, obj_type, act_from).enqueue(new Callback<ApiModel>() {
                @Override
                public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                    if (response != null && response.body() != null && response.body().getCode() == 1) {
                    }

                }

                @Override
                public void onFailure(Call<ApiModel> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 设置按钮状态
     *
     * @param status true 正常    flase 不可点击
     */
    public static void setBtnStatus(TextView tv, boolean status) {
        // The disabled state keeps the view visible at 40% opacity. A later setOnClickListener
        // call makes the view clickable again, because that method sets clickable to true.
        if (status) {
            tv.setClickable(true);
            tv.setAlpha(1f);
        } else {
            tv.setClickable(false);
            tv.setAlpha(0.4f);
        }
    }

    /**
     * Shows the favorite count, or the favorite label when the count is 0 or less, e.g. 3 shows
     * "3". is_favorited 0 gives the unfocused star in comm_color; any other value gives the
     * focused star in main_blue_color. The color resource is resolved through getColor before it
     * is applied.
     */
    public static void initBottomPrivate(TextView tvBottomPrivate, int is_favorited, int favorite) {
        int tvColor;
        if (favorite > 0) {
            tvBottomPrivate.setText(String.valueOf(favorite));
        } else {
            tvBottomPrivate.setText("收藏");
        }
        int resId;
        if (is_favorited == 0) {
            resId = R.mipmap.star_unfocus;
            tvColor = R.color.comm_color;
        } else {
            tvColor = R.color.main_blue_color;
            resId = R.mipmap.star_focus;
        }
        Drawable drawableLeft = tvBottomPrivate.getContext().getResources().getDrawable(resId);
        tvBottomPrivate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        tvBottomPrivate.setTextColor(tvBottomPrivate.getContext().getResources().getColor(tvColor));
    }

    public static Comparator getBannerIndexComparator() {

        // Orders RowsInfo ascending by index, e.g. indexes 3, 1, 2 sort to 1, 2, 3. The return
        // type is a raw Comparator, so sorting a List<RowsInfo> with it gives an unchecked
        // warning.
        Comparator<RowsInfo> comparator = new Comparator<RowsInfo>() {
            @Override
            public int compare(RowsInfo rowsInfo1, RowsInfo rowsInfo2) {
                return rowsInfo1.index - rowsInfo2.index;
            }
        };
        return comparator;
    }


    public static void showCollect(FragmentManager fragmentManager, final String photo_id) {
        // Opens CollectionDialog for photo_id with requestCode 0 and an empty ideabook id, under
        // the fragment tag collectionDialog.
        CollectionDialog dialog = CollectionDialog.newInstance(photo_id, 0,"");
        dialog.show(fragmentManager, "collectionDialog");
    }

    public static void showCollect(FragmentManager fragmentManager, final String photo_id,int requestCode,String ideabookid) {
        // Same as the overload above, but with the caller's requestCode and ideabook id.
        CollectionDialog dialog = CollectionDialog.newInstance(photo_id, requestCode,ideabookid);
        dialog.show(fragmentManager, "collectionDialog");
    }

    public static void dismissCollect(FragmentManager fragmentManager) {
    }

    public static void showShareSuccess(FragmentManager fragmentManager,final String type, final String id,  ShareInfoChangeable shareInfoChangeable) {
        // Shows ShareDialog under the tag shareDialog, the same tag that dismissPublishSuccess
        // looks up.
        ShareDialog dialog = ShareDialog.newInstance(type,  id,  shareInfoChangeable);
        dialog.show(fragmentManager, "shareDialog");
    }

    public static void dismissPublishSuccess(FragmentManager fragmentManager) {
        // dismissAllowingStateLoss lets this run even after the host has saved its state, where
        // plain dismiss would throw IllegalStateException. If no dialog has that tag, nothing
        // happens.
        ShareDialog shareDialog = (ShareDialog) fragmentManager.findFragmentByTag("shareDialog");
        if (shareDialog != null) {
            shareDialog.dismissAllowingStateLoss();
        }
    }

    public static boolean shouldCheck(String areaCode) {
        // A null or empty code is treated as +86, so only +86 or a missing code returns true, e.g.
        // "+1" returns false.
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = "+86";
        }
        return TextUtils.equals(areaCode, "+86");
    }

    public static AlertDialog showDialog(Context context, String title, String msg) {
        // Only creates the AlertDialog with a title, a message and no buttons; it is not shown
        // here, so the caller must call show().
        AlertDialog mDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .create();
        return mDialog;
    }

    public static void initAnimation(final View view) {
        // Highlights the view with the reply_comm background and fades it from opaque to
        // transparent over 3 seconds on an accelerating curve. setFillAfter holds alpha 0 when the
        // fade ends, so the delayed task cancels and clears the animation to bring back full
        // opacity and swaps the background to transparent, which leaves the view visible without
        // the highlight.
        view.setVisibility(View.VISIBLE);
        view.setBackgroundResource(R.color.reply_comm);

        AlphaAnimation alphaAnimation = new AlphaAnimation(
                1.0F, 0.0F);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(3 * 1000);
        view.startAnimation(alphaAnimation);

        // The delay matches the animation's 3000 ms duration, so the reset runs when the fade has
        // just finished.
        view.postDelayed(() -> {
            alphaAnimation.cancel();
            view.clearAnimation();
            view.setBackgroundResource(R.color.transparent);
        }, 3 * 1000);
    }
}
