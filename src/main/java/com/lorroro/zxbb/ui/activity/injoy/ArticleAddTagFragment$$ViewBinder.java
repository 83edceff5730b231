/*
 * Looks up each of nine views in the fragment's layout by resource id, casts it to its field type
 * and stores it on the fragment. It then returns an unbinder that later clears those same nine
 * fields. Every view goes through findRequiredView, so a layout that lacks one of the ids fails
 * during binding, with the quoted field name in the message, instead of leaving a null field. The
 * unbinder holds the only reference to the target and works once.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class ArticleAddTagFragment$$ViewBinder<T extends ArticleAddTagFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup, so the returned unbinder refers to the same target whose
        // fields are filled below. Subclasses can override createUnbinder to supply an unbinder
        // that clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
        target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
        view = finder.findRequiredView(source, R.id.tv_normal_tag, "field 'mTvNormalTag'");
        target.mTvNormalTag = finder.castView(view, R.id.tv_normal_tag, "field 'mTvNormalTag'");
        view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
        target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
        view = finder.findRequiredView(source, R.id.tv_original, "field 'mTvOriginal'");
        target.mTvOriginal = finder.castView(view, R.id.tv_original, "field 'mTvOriginal'");
        view = finder.findRequiredView(source, R.id.cb_original, "field 'mCbOriginal'");
        target.mCbOriginal = finder.castView(view, R.id.cb_original, "field 'mCbOriginal'");
        view = finder.findRequiredView(source, R.id.tv_release, "field 'mTvRelease'");
        target.mTvRelease = finder.castView(view, R.id.tv_release, "field 'mTvRelease'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ArticleAddTagFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is set to null after the first call, a second unbind throws instead
            // of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields set in bind, so the fragment no longer references those views
         * after unbinding.
         */
        protected void unbind(T target) {
            target.mLoadingView = null;
            target.mIvBack = null;
            target.mTvTitle = null;
            target.mIvMore = null;
            target.mTvNormalTag = null;
            target.mFlowLayout = null;
            target.mTvOriginal = null;
            target.mCbOriginal = null;
            target.mTvRelease = null;
        }
    }
}
