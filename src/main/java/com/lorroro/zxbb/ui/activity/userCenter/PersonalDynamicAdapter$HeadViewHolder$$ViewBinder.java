/*
 * Looks up the views of the personal-page header by resource id, stores them in the fields of a
 * PersonalDynamicAdapter.HeadViewHolder, and returns an Unbinder that clears those same fields.
 * bind is the entry point: it gets the unbinder from createUnbinder, finds each required view in
 * source in a fixed order, casts it to the field's type and assigns it. The holder is the only
 * shared state; bind writes its fields and InnerUnbinder later sets each of them to null. unbind
 * may run once per bind, and a second call fails.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

/**
 * T is bounded by HeadViewHolder so bind and unbind can reach its view fields directly; the binder
 * keeps no state of its own, so one instance can bind any number of holders.
 */
public class PersonalDynamicAdapter$HeadViewHolder$$ViewBinder<T extends PersonalDynamicAdapter.HeadViewHolder> implements ViewBinder<T> {

    /**
     * Holds the bound holder until unbinding; the target field also serves as the already-unbound
     * flag, with null meaning cleared.
     */
    protected static class InnerUnbinder<T extends PersonalDynamicAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only check cannot be skipped, and subclasses change only unbind(T). A
         * second call finds target null and throws IllegalStateException instead of clearing the
         * fields twice.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Dropping the reference after clearing marks this unbinder as spent, and the unbinder
            // no longer keeps the holder reachable.
            this.target = null;
        }

        /**
         * Sets to null every field that bind assigns, so the holder stops referencing the item's
         * view hierarchy; a subclass that overrides this replaces the whole list unless it also
         * calls super.
         */
        protected void unbind(T target) {
            target.mIvBg = null;
            target.mTvFollow = null;
            target.mIvAvatar = null;
            target.mTvBeFollowed = null;
            target.mTvName = null;
            target.mTvNameSign = null;
            target.mTvSubtitle = null;
            target.mTvContent = null;
            target.mTvCover = null;
            target.mTvEdit = null;
            target.mTvAttent = null;
            target.mTvPhotoNum = null;
            target.mLlPhoto = null;
            target.mTvArticleNum = null;
            target.mLlArticle = null;
            target.mTvAnswerNum = null;
            target.mLlAnswer = null;
            target.mTvIdeaBookNum = null;
            target.mLlIdeaBook = null;
            target.mRelaDynamicNum = null;
            target.mTvServiceArea = null;
            target.mLinServiceArea = null;
            target.mTvDesignPrice = null;
            target.mLinDesignPrice = null;
            target.mTvPersonalIntro = null;
            target.mTvSeeIntro = null;
            target.mTvConsult = null;
            target.mLinPersonalIntro = null;
            target.mLinDesignerIntro = null;
            target.mLinHotDynamic = null;
            target.mTvTitlePhoto = null;
            target.mPhotoRecycleView = null;
            target.mTvShowAll = null;
            target.mLinePhoto = null;
            target.mTvTitleArticle = null;
            target.mArticleRecycleView = null;
            target.mLineAnswer = null;
            target.mTvTitleAnswer = null;
            target.mAnswerRecycleView = null;
            target.mFrameContainer = null;
            target.ll = null;
            target.rl = null;
        }
    }

    /**
     * Each pair of lines handles one id: findRequiredView looks the id up in source through the
     * Finder and throws, naming the quoted field, if it is absent. castView then converts the view
     * to the field's declared class and fails the same way on a type mismatch. The unbinder is
     * created before any lookup but only returned once every lookup succeeds, so a failure
     * part-way leaves the earlier fields set on target with no unbinder to clear them.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // iv_bg and iv_avatar both go into HhzImageView fields, so the layout must use that widget
        // for these ids or castView throws.
        View iv_bg = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
        target.mIvBg = (HhzImageView) finder.castView(iv_bg, R.id.iv_bg, "field 'mIvBg'");
        View tv_follow = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow'");
        target.mTvFollow = (TextView) finder.castView(tv_follow, R.id.tv_follow, "field 'mTvFollow'");
        View iv_avatar = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (HhzImageView) finder.castView(iv_avatar, R.id.iv_avatar, "field 'mIvAvatar'");
        View tv_be_followed = (View) finder.findRequiredView(source, R.id.tv_be_followed, "field 'mTvBeFollowed'");
        target.mTvBeFollowed = (TextView) finder.castView(tv_be_followed, R.id.tv_be_followed, "field 'mTvBeFollowed'");
        View tv_name = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        // Both name lines require UserNameTextView, not a plain TextView, for tv_name and
        // tv_name_sign.
        target.mTvName = (UserNameTextView) finder.castView(tv_name, R.id.tv_name, "field 'mTvName'");
        View tv_name_sign = (View) finder.findRequiredView(source, R.id.tv_name_sign, "field 'mTvNameSign'");
        target.mTvNameSign = (UserNameTextView) finder.castView(tv_name_sign, R.id.tv_name_sign, "field 'mTvNameSign'");
        View tv_subtitle = (View) finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
        target.mTvSubtitle = (TextView) finder.castView(tv_subtitle, R.id.tv_subtitle, "field 'mTvSubtitle'");
        View tv_content = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(tv_content, R.id.tv_content, "field 'mTvContent'");
        // The layout id tv_show_cover feeds the field mTvCover; the quoted description names the
        // field, so an error for this id reports mTvCover.
        View tv_cover = (View) finder.findRequiredView(source, R.id.tv_show_cover, "field 'mTvCover'");
        target.mTvCover = (TextView) finder.castView(tv_cover, R.id.tv_show_cover, "field 'mTvCover'");
        View tv_edit = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'");
        target.mTvEdit = (TextView) finder.castView(tv_edit, R.id.tv_edit, "field 'mTvEdit'");
        View tv_attent = (View) finder.findRequiredView(source, R.id.tv_attent, "field 'mTvAttent'");
        target.mTvAttent = (TextView) finder.castView(tv_attent, R.id.tv_attent, "field 'mTvAttent'");
        View tvPhotoNum = (View) finder.findRequiredView(source, R.id.tvPhotoNum, "field 'mTvPhotoNum'");
        target.mTvPhotoNum = (TextView) finder.castView(tvPhotoNum, R.id.tvPhotoNum, "field 'mTvPhotoNum'");
        View llPhoto = (View) finder.findRequiredView(source, R.id.llPhoto, "field 'mLlPhoto'");
        target.mLlPhoto = (LinearLayout) finder.castView(llPhoto, R.id.llPhoto, "field 'mLlPhoto'");
        View tvArticalNum = (View) finder.findRequiredView(source, R.id.tvArticleNum, "field 'mTvArticleNum'");
        target.mTvArticleNum = (TextView) finder.castView(tvArticalNum, R.id.tvArticleNum, "field 'mTvArticleNum'");
        View llArtical = (View) finder.findRequiredView(source, R.id.llArticle, "field 'mLlArticle'");
        target.mLlArticle = (LinearLayout) finder.castView(llArtical, R.id.llArticle, "field 'mLlArticle'");
        View tvAnswerNum = (View) finder.findRequiredView(source, R.id.tvAnswerNum, "field 'mTvAnswerNum'");
        target.mTvAnswerNum = (TextView) finder.castView(tvAnswerNum, R.id.tvAnswerNum, "field 'mTvAnswerNum'");
        View llAnswer = (View) finder.findRequiredView(source, R.id.llAnswer, "field 'mLlAnswer'");
        target.mLlAnswer = (LinearLayout) finder.castView(llAnswer, R.id.llAnswer, "field 'mLlAnswer'");
        View tvIdeaBookNum = (View) finder.findRequiredView(source, R.id.tvIdeaBookNum, "field 'mTvIdeaBookNum'");
        target.mTvIdeaBookNum = (TextView) finder.castView(tvIdeaBookNum, R.id.tvIdeaBookNum, "field 'mTvIdeaBookNum'");
        View llIdeaBook = (View) finder.findRequiredView(source, R.id.llIdeaBook, "field 'mLlIdeaBook'");
        target.mLlIdeaBook = (LinearLayout) finder.castView(llIdeaBook, R.id.llIdeaBook, "field 'mLlIdeaBook'");
        // mRelaDynamicNum receives a LinearLayout, so the view under rela_dynamic_num must be a
        // LinearLayout or castView throws.
        View rela_dynamic_num = (View) finder.findRequiredView(source, R.id.rela_dynamic_num, "field 'mRelaDynamicNum'");
        target.mRelaDynamicNum = (LinearLayout) finder.castView(rela_dynamic_num, R.id.rela_dynamic_num, "field 'mRelaDynamicNum'");
        View tvServiceArea = (View) finder.findRequiredView(source, R.id.tv_service_area, "field 'mTvServiceArea'");
        target.mTvServiceArea = (TextView) finder.castView(tvServiceArea, R.id.tv_service_area, "field 'mTvServiceArea'");
        View linServiceArea = (View) finder.findRequiredView(source, R.id.lin_service_area, "field 'mLinServiceArea'");
        target.mLinServiceArea = (LinearLayout) finder.castView(linServiceArea, R.id.lin_service_area, "field 'mLinServiceArea'");
        View tvDesignPrice = (View) finder.findRequiredView(source, R.id.tv_design_price, "field 'mTvDesignPrice'");
        target.mTvDesignPrice = (TextView) finder.castView(tvDesignPrice, R.id.tv_design_price, "field 'mTvDesignPrice'");
        View linDesignPrice = (View) finder.findRequiredView(source, R.id.lin_design_price, "field 'mLinDesignPrice'");
        target.mLinDesignPrice = (LinearLayout) finder.castView(linDesignPrice, R.id.lin_design_price, "field 'mLinDesignPrice'");
        View tvPersonalIntro = (View) finder.findRequiredView(source, R.id.tv_personal_intro, "field 'mTvPersonalIntro'");
        target.mTvPersonalIntro = (TextView) finder.castView(tvPersonalIntro, R.id.tv_personal_intro, "field 'mTvPersonalIntro'");
        View tvSeeIntro = (View) finder.findRequiredView(source, R.id.tv_see_intro, "field 'mTvSeeIntro'");
        target.mTvSeeIntro = (TextView) finder.castView(tvSeeIntro, R.id.tv_see_intro, "field 'mTvSeeIntro'");
        View tvConsult = (View) finder.findRequiredView(source, R.id.tv_consult, "field 'mTvConsult'");
        target.mTvConsult = (TextView) finder.castView(tvConsult, R.id.tv_consult, "field 'mTvConsult'");
        View linPersonalIntro = (View) finder.findRequiredView(source, R.id.lin_personal_intro, "field 'mLinPersonalIntro'");
        target.mLinPersonalIntro = (LinearLayout) finder.castView(linPersonalIntro, R.id.lin_personal_intro, "field 'mLinPersonalIntro'");
        View linDesignIntro = (View) finder.findRequiredView(source, R.id.lin_designer_intro, "field 'mLinDesignerIntro'");
        target.mLinDesignerIntro = (LinearLayout) finder.castView(linDesignIntro, R.id.lin_designer_intro, "field 'mLinDesignerIntro'");
        View tvHotDynamic = (View) finder.findRequiredView(source, R.id.lin_hot_dynamic, "field 'mLinHotDynamic'");
        target.mLinHotDynamic = (LinearLayout) finder.castView(tvHotDynamic, R.id.lin_hot_dynamic, "field 'mLinHotDynamic'");
        View tvTitlePhoto = (View) finder.findRequiredView(source, R.id.tv_title_photo, "field 'mTvTitlePhoto'");
        target.mTvTitlePhoto = (TextView) finder.castView(tvTitlePhoto, R.id.tv_title_photo, "field 'mTvTitlePhoto'");
        // mPhotoRecycleView and mAnswerRecycleView are cast to HhzRecyclerView, while
        // mArticleRecycleView below takes a plain RecyclerView; changing any of these widgets in
        // the layout means matching the field's class.
        View photoRecycleView = (View) finder.findRequiredView(source, R.id.photo_recycleView, "field 'mPhotoRecycleView'");
        target.mPhotoRecycleView = (HhzRecyclerView) finder.castView(photoRecycleView, R.id.photo_recycleView, "field 'mPhotoRecycleView'");
        View tvShowAll = (View) finder.findRequiredView(source, R.id.tv_show_all, "field 'mTvShowAll'");
        target.mTvShowAll = (TextView) finder.castView(tvShowAll, R.id.tv_show_all, "field 'mTvShowAll'");
        // mLinePhoto and mLineAnswer take the found View directly with no castView step, because
        // the field accepts any View; only the presence of the id is checked.
        View linePhoto = (View) finder.findRequiredView(source, R.id.line_photo, "field 'mLinePhoto'");
        target.mLinePhoto = linePhoto;
        View tvTitleArticle = (View) finder.findRequiredView(source, R.id.tv_title_article, "field 'mTvTitleArticle'");
        target.mTvTitleArticle = (TextView) finder.castView(tvTitleArticle, R.id.tv_title_article, "field 'mTvTitleArticle'");
        View articleRecycleView = (View) finder.findRequiredView(source, R.id.article_recycleView, "field 'mArticleRecycleView'");
        target.mArticleRecycleView = (RecyclerView) finder.castView(articleRecycleView, R.id.article_recycleView, "field 'mArticleRecycleView'");
        View lineAnswer = (View) finder.findRequiredView(source, R.id.line_answer, "field 'mLineAnswer'");
        target.mLineAnswer = lineAnswer;
        View tvTitleAnswer = (View) finder.findRequiredView(source, R.id.tv_title_answer, "field 'mTvTitleAnswer'");
        target.mTvTitleAnswer = (TextView) finder.castView(tvTitleAnswer, R.id.tv_title_answer, "field 'mTvTitleAnswer'");
        View answerrecycleView = (View) finder.findRequiredView(source, R.id.answer_recycleView, "field 'mAnswerRecycleView'");
        target.mAnswerRecycleView = (HhzRecyclerView) finder.castView(answerrecycleView, R.id.answer_recycleView, "field 'mAnswerRecycleView'");
        View frame = (View) finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
        target.mFrameContainer = (LinearLayout) finder.castView(frame, R.id.frame_container, "field 'mFrameContainer'");
        // ll and rl are the last lookups; as with every other id, a missing view here throws after
        // all earlier fields have already been filled.
        View ll = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) finder.castView(ll, R.id.ll, "field 'll'");
        View rl = (View) finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) finder.castView(rl, R.id.rl, "field 'rl'");
        return unbinder;
    }

    /**
     * Protected hook used by bind, so a subclass binder can return its own InnerUnbinder subclass,
     * for example one whose unbind(T) also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
