/*
 * Binds the search row holder's tvSearchMatch TextView to the view with that id inside the row,
 * and returns an unbinder that clears the field again. bind first makes the unbinder through the
 * overridable createUnbinder, then looks up the required view and casts it. Each unbinder can be
 * used once.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchMatchAdapter$SearchViewHolder$$ViewBinder<T extends SearchMatchAdapter.SearchViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The quoted field name is only used to describe the field if the id is not found in the
        // row.
        view = finder.findRequiredView(source, R.id.tvSearchMatch, "field 'tvSearchMatch'");
        target.tvSearchMatch = finder.castView(view, R.id.tvSearchMatch, "field 'tvSearchMatch'");
        return unbinder;
    }

    /** Creates the unbinder for a specific view instance. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /** Emulates Butter Knife view unbinding by delegating to the protected unbind method. */
    protected static class InnerUnbinder<T extends SearchMatchAdapter.SearchViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is set to null after the first unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /** Clears the bound views. */
        protected void unbind(T target) {
            // Dropping the reference lets the holder stop pointing at the row's TextView.
            target.tvSearchMatch = null;
        }
    }
}
