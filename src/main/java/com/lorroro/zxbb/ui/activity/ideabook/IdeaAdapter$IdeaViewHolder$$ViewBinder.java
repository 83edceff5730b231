/*
 * Finds the cover image, title and count views of an idea-book card, casts them to their field
 * types and stores them in IdeaViewHolder. It returns an unbinder that nulls the three fields.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class IdeaAdapter$IdeaViewHolder$$ViewBinder<T extends IdeaAdapter.IdeaViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto'");
        // tv_photo is cast to the custom HhzImageView, so the layout must declare that view type
        // at this id or castView fails.
        target.mTvPhoto = (HhzImageView) finder.castView(view, R.id.tv_photo, "field 'mTvPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends IdeaAdapter.IdeaViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind runs once; target is nulled afterwards, so a repeated call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvPhoto = null;
            target.tvTitle = null;
            target.tvNum = null;
        }
    }
}
