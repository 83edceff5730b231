/*
 * Wires the three views of the related-topic row holder to its fields, then clears them again
 * later. bind looks up each view by id through the ButterKnife Finder, which throws if the layout
 * lacks that id, and casts the title and picture views to their field types. It returns an
 * InnerUnbinder that keeps the target until unbind nulls the same three fields.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticleDetailsRelativeViewHolder$$ViewBinder<T extends ArticleDetailsRelativeViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // splitView is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.split, "field 'splitView'");
        target.splitView = view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.pic_view, "field 'picView'");
        target.picView = finder.castView(view, R.id.pic_view, "field 'picView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailsRelativeViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means unbind already ran, so a second call fails here instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.splitView = null;
            target.titleView = null;
            target.picView = null;
        }
    }
}
