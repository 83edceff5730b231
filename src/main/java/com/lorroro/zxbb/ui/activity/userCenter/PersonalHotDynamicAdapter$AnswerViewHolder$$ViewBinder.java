/*
 * Fills the nine view fields of an answer row holder from its inflated layout, then returns an
 * object that clears them later. bind looks up each view by id in source, casts it to its field's
 * type and assigns it. InnerUnbinder nulls the same nine fields once; a second unbind call throws.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

/**
 * T lets this binder serve AnswerViewHolder or any subclass of it, because only the fields
 * declared on AnswerViewHolder are touched.
 */
public class PersonalHotDynamicAdapter$AnswerViewHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.AnswerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup and is returned only once every field is set; it
        // keeps the target until unbind.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and Finder names the quoted
        // field text in that failure. So a layout missing any of these ids stops binding at that
        // id, and the earlier fields stay assigned.
        view = finder.findRequiredView(source, R.id.ivAnswerPhoto, "field 'mIvAnswerPhoto'");
        target.mIvAnswerPhoto = finder.castView(view, R.id.ivAnswerPhoto, "field 'mIvAnswerPhoto'");
        view = finder.findRequiredView(source, R.id.tvQuestion, "field 'mTvQuestion'");
        target.mTvQuestion = finder.castView(view, R.id.tvQuestion, "field 'mTvQuestion'");
        view = finder.findRequiredView(source, R.id.tvAnswer, "field 'mTvAnswer'");
        target.mTvAnswer = finder.castView(view, R.id.tvAnswer, "field 'mTvAnswer'");
        view = finder.findRequiredView(source, R.id.tvLikeTxt, "field 'mTvLikeTxt'");
        target.mTvLikeTxt = finder.castView(view, R.id.tvLikeTxt, "field 'mTvLikeTxt'");
        view = finder.findRequiredView(source, R.id.tvLikeNum, "field 'mTvLikeNum'");
        target.mTvLikeNum = finder.castView(view, R.id.tvLikeNum, "field 'mTvLikeNum'");
        view = finder.findRequiredView(source, R.id.tvPrivateNum, "field 'mTvPrivateNum'");
        target.mTvPrivateNum = finder.castView(view, R.id.tvPrivateNum, "field 'mTvPrivateNum'");
        view = finder.findRequiredView(source, R.id.tvCommentTxt, "field 'mTvCommentTxt'");
        target.mTvCommentTxt = finder.castView(view, R.id.tvCommentTxt, "field 'mTvCommentTxt'");
        view = finder.findRequiredView(source, R.id.tvCommentNum, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.castView(view, R.id.tvCommentNum, "field 'mTvCommentNum'");
        view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
        target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
        return unbinder;
    }


    /**
     * Protected so a subclass binder can return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PersonalHotDynamicAdapter.AnswerViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a repeated call reaches this check
            // and throws instead of clearing twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mIvAnswerPhoto = null;
            target.mTvQuestion = null;
            target.mTvAnswer = null;
            target.mTvLikeTxt = null;
            target.mTvLikeNum = null;
            target.mTvPrivateNum = null;
            target.mTvCommentTxt = null;
            target.mTvCommentNum = null;
            target.mTvUTime = null;
        }
    }
}
