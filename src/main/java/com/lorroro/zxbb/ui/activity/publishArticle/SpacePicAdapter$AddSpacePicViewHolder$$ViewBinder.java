/*
 * Finds the swipe layout in an add-picture row's view and stores it on the holder. It then returns
 * an unbinder that clears that field. bind must run first, and unbind may be called only once.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;

public class SpacePicAdapter$AddSpacePicViewHolder$$ViewBinder<T extends SpacePicAdapter.AddSpacePicViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeLayout'");
        target.swipeLayout = finder.<SwipeLayout>castView(view, R.id.swipe_refresh, "field 'swipeLayout'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return an unbinder that clears more fields than this one does.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SpacePicAdapter.AddSpacePicViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeated call throws instead of
            // touching a released holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.swipeLayout = null;
        }
    }
}
