/*
 * Binds the title text, the nested RecyclerView and the split view of
 * ArticleDetailsRecommendViewHolder by resource id. It returns an unbinder that clears all three
 * fields. Lookups fail with the field name if an id is missing. Unbinding can happen only once.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleDetailsRecommendViewHolder$$ViewBinder<T extends ArticleDetailsRecommendViewHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created up front and holds the same target whose fields are filled
        // below.
        ArticleDetailsRecommendViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = (TextView)finder.castView(view, R.id.title, "field 'titleView'");
        view = (View)finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)finder.castView(view, R.id.rv, "field 'recyclerView'");
        view = (View)finder.findRequiredView(source, R.id.split_view, "field 'splitView'");
        // splitView is declared as a plain View, so it is stored without a castView type check.
        target.splitView = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailsRecommendViewHolder>
    implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind throws, because the first call already dropped the target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls each view field so the holder stops referencing views after unbinding.
         */
        protected void unbind(T target) {
            target.titleView = null;
            target.recyclerView = null;
            target.splitView = null;
        }
    }

}
