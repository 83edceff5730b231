/*
 * Looks up the fragment's two required views, rvQA and loadingView, in the given source and
 * assigns them to its fields. bind creates the unbinder first through createUnbinder, then fills
 * the fields. The returned InnerUnbinder keeps the target until unbind is called, nulls both
 * fields, and refuses a second call.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class PublishHouseQAFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.publishArticle.PublishHouseQAFragment> implements ViewBinder<T> {

    public PublishHouseQAFragment$$ViewBinder() {
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        PublishHouseQAFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout without rvQA never reaches the cast.
        View view = (View)finder.findRequiredView(source, R.id.rvQA, "field \'rvQA\'");
        target.rvQA = (HhzRecyclerView)finder.castView(view, R.id.rvQA, "field \'rvQA\'");
        view = (View)finder.findRequiredView(source, R.id.loadingView, "field \'loadingView\'");
        target.loadingView = (HHZLoadingView)finder.castView(view, R.id.loadingView, "field \'loadingView\'");
        return unbinder;
    }

    protected PublishHouseQAFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PublishHouseQAFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.publishArticle.PublishHouseQAFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran, because the first call clears it.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the two fields that bind set.
         */
        protected void unbind(T target) {
            target.rvQA = null;
            target.loadingView = null;
        }
    }
}
