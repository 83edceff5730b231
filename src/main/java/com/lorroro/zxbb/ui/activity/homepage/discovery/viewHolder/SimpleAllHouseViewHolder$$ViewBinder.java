/*
 * Binds the seven view fields of SimpleAllHouseViewHolder to views found by id in a source object,
 * and returns an unbinder that later clears those same fields. bind creates the unbinder first,
 * then for each field asks the Finder for the required view and casts it to the field's declared
 * type. The field name passed with each call labels the error when an id is missing or the view
 * has the wrong type. The unbinder keeps the target until its first unbind; a second unbind
 * throws.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class SimpleAllHouseViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.SimpleAllHouseViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder comes from an overridable factory, so a subclass can return its own
        // InnerUnbinder that also clears fields it adds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Field definitions.
        View view;
        // findRequiredView fails instead of returning null, so every id here must exist in the
        // layout that is passed as source.
        view = finder.findRequiredView(source, R.id.swlArticleOrDraft, "field 'swlArticleOrDraft'");
        target.swlArticleOrDraft = (SwipeLayout) finder.castView(view, R.id.swlArticleOrDraft, "field 'swlArticleOrDraft'");
        view = finder.findRequiredView(source, R.id.ivAllHousePic, "field 'ivAllHousePic'");
        target.ivAllHousePic = (HhzImageView) finder.castView(view, R.id.ivAllHousePic, "field 'ivAllHousePic'");
        view = finder.findRequiredView(source, R.id.tvHouseIcon, "field 'tvHouseIcon'");
        target.tvHouseIcon = (TextView) finder.castView(view, R.id.tvHouseIcon, "field 'tvHouseIcon'");
        view = finder.findRequiredView(source, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
        target.tvAllHouseSubTitle = (TextView) finder.castView(view, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
        view = finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
        target.tvAllHouseTitle = (TextView) finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
        view = finder.findRequiredView(source, R.id.ivDeleteDraft, "field 'ivDeleteDraft'");
        target.ivDeleteDraft = (ImageView) finder.castView(view, R.id.ivDeleteDraft, "field 'ivDeleteDraft'");
        view = finder.findRequiredView(source, R.id.llArticle, "field 'llArticle'");
        target.llArticle = (LinearLayout) finder.castView(view, R.id.llArticle, "field 'llArticle'");
        return unbinder;
    }

    /**
     * Hook for subclasses; the default unbinder clears only the fields bound below.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.SimpleAllHouseViewHolder>
            implements Unbinder {
        /**
         * Non-null from construction until the first unbind; null marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind is an error, not a no-op.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing the fields releases the holder and makes any
            // later call hit the guard above.
            target = null;
        }

        /**
         * Nulls exactly the fields set in bind, so both lists must change together when a field is
         * added or removed.
         */
        protected void unbind(T target) {
            target.swlArticleOrDraft = null;
            target.ivAllHousePic = null;
            target.tvHouseIcon = null;
            target.tvAllHouseSubTitle = null;
            target.tvAllHouseTitle = null;
            target.ivDeleteDraft = null;
            target.llArticle = null;
        }
    }
}
