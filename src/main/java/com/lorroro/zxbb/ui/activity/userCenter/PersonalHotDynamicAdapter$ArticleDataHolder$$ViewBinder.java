/*
 * Binds the four views of an article row (cover image, sign label, title and subtitle) into the
 * holder's fields by id. It returns an unbinder that nulls the same four fields; unbinding works
 * once, and a second call throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class PersonalHotDynamicAdapter$ArticleDataHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.ArticleDataHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {

        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every lookup is required, so the article layout must contain iv_photo, tv_article_sign,
        // tv_title and tv_subtitle. The first missing id ends binding with an error that names the
        // field.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        view = finder.findRequiredView(source, R.id.tv_article_sign, "field 'mTvArticleSign'");
        target.mTvArticleSign = finder.castView(view, R.id.tv_article_sign, "field 'mTvArticleSign'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
        target.mTvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
        return unbinder;

    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PersonalHotDynamicAdapter.ArticleDataHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            // Dropping the reference marks this unbinder as spent, and the holder is no longer
            // reachable through it.
            this.target = null;
        }

        /**
         * Lists exactly the fields assigned in bind, so no view reference from that bind is left
         * behind after unbinding.
         */
        protected void unbind(T target) {
            target.mIvPhoto = null;
            target.mTvArticleSign = null;
            target.mTvTitle = null;
            target.mTvSubtitle = null;
        }
    }
}
