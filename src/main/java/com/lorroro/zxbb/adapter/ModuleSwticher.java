package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorroro.zxbb.DayAdminActivity;
import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.activity.SpecialItemActivity;
import com.lorroro.zxbb.ui.activity.activityPage.FamilyActivity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoveryTopicActivity;
import com.lorroro.zxbb.ui.activity.findDesigner.FindDesignerActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.InitHouseInfoActivity;
import com.lorroro.zxbb.ui.activity.recommend.RecommendActivity;
import com.lorroro.zxbb.ui.activity.search.SearchResultActivity;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.zxbb.ui.activity.searchTag.relatedQA.AskActivity;
import com.lorroro.zxbb.ui.activity.specialTopic.SpecialTopicActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.photo.PhotoActivity;
import com.lorroro.zxbb.ui.activity.webEdit.WebEditActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.router.InteriorRouter;
import com.lorroro.zxbb.ui.router.RouterBase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ModuleSwticher {
    /**
     * Convenience form with no user info, so large photos open without a watermark name.
     */
    public static boolean actionAction(Context mContext, String link) {
        return actionAction(mContext, link, null);
    }

    public static boolean actionAction(Context mContext, String link, HZUserInfo hzUserInfo) {
        // Stays true for every matched prefix, including a comment-list link whose context is none
        // of the three listed activities, where nothing is launched.
        boolean isEaten = true;
        String data = link.substring(link.lastIndexOf(":") + 1);

        // Payloads containing "{" may hold colons themselves, so take everything after the scheme's colon
        if (link.contains("{")) {
            data = link.substring(link.indexOf(":", 5) + 1);
        }

        if (link.contains("hhz://user:")) {
            InteriorRouter.checkLink(mContext, link);
        } else if (link.contains("hhz://photo:")) {
            InteriorRouter.checkLink(mContext, link);
        } else if (link.contains("hhz://article:")) {
            ArticleDetailsActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://search-tag:")) {
            try {
                // A payload like "a%20b" becomes "a b"; if decoding throws, the raw payload is
                // kept.
                data = URLDecoder.decode(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Statistical s = new Statistical();
            s.ctx = mContext;
            s.keyword = data;
            s.class_name = mContext.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(s.ctx, s);
        } else if (link.contains("hhz://tagtogether_phototag:")) {
            Statistical str = new Statistical();
            str.from = "guideTags";
            str.is_vaild = "0";
            str.keyword = data;
            str.ctx = mContext;
            str.class_name = mContext.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(str.ctx, str);
        } else if (link.contains("hhz://tagtogether_tag:")) {
            Statistical s = new Statistical();
            s.is_vaild = "1";
            s.keyword = data;
            s.ctx = mContext;
            s.class_name = mContext.getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(s.ctx, s);
        } else if (link.contains("hhz://url")) {
            data = link.substring(link.indexOf("hhz://url") + "hhz://url".length());
            if (data.startsWith(":")) {
                data = data.substring(1);
            }
            if (data.startsWith("//")) {
                data = "http:" + data;
            }
            MutiActionWebActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://comment-list-guide:")) {
            String replyId = "";
            // A payload "55&9" splits into id "55" and reply id "9"; without "&" the reply id
            // stays empty.
            if (data.contains("&")) {
                replyId = data.substring(data.indexOf("&") + 1);
                data = data.substring(0, data.indexOf("&"));
            }
            // The comment type code passed on depends on which activity the context is.
            if (mContext instanceof ArticleDetailsActivity) {
                PublicCommentActivity.LaunchActivity(mContext, data, "12", replyId, false);
            } else if (mContext instanceof LiveGuideDetailsActivity) {
                PublicCommentActivity.LaunchActivity(mContext, data, "13", replyId, false);
            } else if (mContext instanceof RichEditorDetailsActivity) {
                PublicCommentActivity.LaunchActivity(mContext, data, "15", replyId, false);
            }
        } else if (link.contains("hhz://photo-large:")) {
            if (hzUserInfo != null && hzUserInfo.is_watermarking == 1) {
                ImgActivity.LaunchImgActivity(mContext, "http://" + data, hzUserInfo.nick);
            } else {
                ImgActivity.LaunchImgActivity(mContext, "http://" + data);
            }
        } else if (link.contains("hhz://user") && !link.contains("hhz://user_")) {
            Intent h = new Intent(mContext, UserCenterActivity.class);
            h.putExtra("uid", data);
            h.putExtra("notMe", false);
            mContext.startActivity(h);
        } else if (link.contains("hhz://list:guide")) {
            GuideActivity.LaunchActivity(mContext, "");
        } else if (link.contains("hhz://recommend-photos:")) {
            // An empty payload, "today", or one shorter than 8 characters opens the default
            // recommendation list; a longer payload is passed on.
            if (TextUtils.isEmpty(data) || TextUtils.equals(data, "today") || data.length() < 8) {
                RecommendActivity.LaunchRecommendAcitivity(mContext);
            } else {
                RecommendActivity.LaunchRecommendAcitivity(mContext, data);
            }
        } else if (link.contains("hhz://question:")) {
            TalkDetailActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://answer:")) {
            AnswerActivity.LaunchAnswerActivity(mContext, data, "", "");
        } else if (link.contains("hhz://blank:")) {
            RichEditorDetailsActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://photo-add:")) {
            PhotoWallActivity.LaunchActivity(mContext, "singlePic");
        } else if (link.contains("hhz://article-add:")) {
            InitHouseInfoActivity.LaunchActivity(mContext, null);
        } else if (link.contains("hhz://blank-add:")) {
            WebEditActivity.LaunchActivity(mContext, "", true);
        } else if (link.contains("hhz://ideabook:")) {
            IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
            // A non-numeric payload makes parseLong throw NumberFormatException, which leaves
            // actionAction uncaught.
            ideaBookInfo.ideabook_id = Long.parseLong(data);
            IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(mContext, ideaBookInfo, "", "");
        } else if (link.contains("hhz://activity:")) {
            InjoyTabActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://activity_list")) {
            FamilyActivity.LaunchActivity(mContext);
        } else if (link.contains("hhz://complain:")) {
            RouterBase.toFeedbackListActivity(mContext.getClass().getSimpleName());
        } else if (link.contains("hhz://tagtogether_guidetag:")) {
            Intent h = new Intent(mContext, GuideListActivity.class);
            h.putExtra("key_word", data);
            mContext.startActivity(h);
        } else if (link.contains("hhz://tagtogether_asktag:")) {
            Intent h = new Intent(mContext, AskActivity.class);
            h.putExtra("key_word", data);
            mContext.startActivity(h);
        } else if (link.contains("hhz://guide_filtertag:")) {
            GuideActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://shaijia_fiterparams:")) {
            RouterBase.toSpecialHouse(data, "");
        } else if (link.contains("hhz://guide:")) {
            LiveGuideDetailsActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://photo-library")) {
            // These three branches hand the full link to the homepage, which clears activities
            // above it.
            HomepageActivity.LaunchActivityClearTop(mContext, link);
        } else if (link.contains("hhz://gallery-keyword:")) {
            HomepageActivity.LaunchActivityClearTop(mContext, link);
        } else if (link.contains("hhz://discover")) {
            HomepageActivity.LaunchActivityClearTop(mContext, link);
        } else if (link.contains("hhz://designer:")) {
            FindDesignerActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://brand")) {
            DayAdminActivity.LaunchActivityBrand(mContext, "1");
        } else if (link.contains("hhz://event")) {
            ClubActivity.LaunchActivity(mContext, 3);
        } else if (link.contains("hhz://report:")) {
            // The payload is passed on with "report_id:" prepended.
            String from = "report_id:" + data;
            ReportActivity.LaunchActivity(mContext, from, false);
        } else if (link.contains("hhz://topic")) {
            // A non-empty payload opens that topic; otherwise the topic screen opens with no
            // argument.
            if (!TextUtils.isEmpty(data)) {
                DiscoveryTopicActivity.LaunchActivity(mContext, data);
            } else {
                DiscoveryTopicActivity.LaunchActivity(mContext);
            }
        } else if (link.contains("hhz://search20_")) {
            // Both the payload and the full link are passed on.
            SearchResultActivity.LaunchActivity(mContext, data, "", link);
        } else if (link.contains("hhz://specialItem")) {
            SpecialItemActivity.LaunchActivity(mContext, data);
        } else if (link.contains("hhz://speciaIItem_list")) {
            SpecialTopicActivity.LaunchActivity(mContext);
        } else if (link.contains("hhz://user_photo_")) {
            // 1 = sort by popularity, 2 = sort by time
            int type = link.contains("hhz://user_photo_hot") ? 1 : 2;
            HZUserInfo user = new HZUserInfo();
            user.uid = data;
            PhotoActivity.LaunchActivity(mContext, user, type);
        } else if (link.contains("hhz://user_article_")) {
            // Same rule as the photo branch: only the "hot" suffix gives 1, any other suffix gives
            // 2.
            int type = link.contains("hhz://user_article_hot") ? 1 : 2;
            UserArticleActivity.LaunchActivity(mContext, data, type);
        } else if (link.contains("hhz://user_answer_")) {
            int type = link.contains("hhz://user_answer_hot") ? 1 : 2;
            HZUserInfo user = new HZUserInfo();
            user.uid = data;
            // Fully qualified because the imported AnswerActivity is a different class.
            com.lorroro.zxbb.ui.activity.userCenter.answer.AnswerActivity.LaunchActivity(mContext, user, type);
        } else if (link.contains("hhz://feedback_dialog")) {
            RouterBase.toFeedbackActivity(mContext.getClass().getSimpleName());
        } else {
            // Only unrecognised links return false, leaving them for the caller to handle.
            isEaten = false;
        }

        return isEaten;
    }
}
