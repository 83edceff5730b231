/*
 * Finds the all-photos label and the title view in a head row, casts both to TextView and stores
 * them in HeadViewHolder. It returns an unbinder that nulls both fields. Both ids are required, so
 * a header layout lacking either one fails at bind time.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class IdeaAdapter$HeadViewHolder$$ViewBinder<T extends IdeaAdapter.HeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // tv_all_photo is bound before tv_title; the order does not matter, but each lookup must
        // succeed.
        view = (View) finder.findRequiredView(source, R.id.tv_all_photo, "field 'mTvAllPhoto'");
        target.mTvAllPhoto = (TextView) finder.castView(view, R.id.tv_all_photo, "field 'mTvAllPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends IdeaAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Only the first unbind works; after it target is null and any later call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvAllPhoto = null;
            target.mTvTitle = null;
        }
    }
}
