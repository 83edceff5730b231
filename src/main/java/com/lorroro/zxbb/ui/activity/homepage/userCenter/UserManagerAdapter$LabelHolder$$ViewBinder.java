/*
 * Looks up the five views of a label row by id, casts three of them to the types of LabelHolder's
 * fields and stores all five there. It returns an unbinder that later nulls those same fields.
 * findRequiredView fails when an id is missing from the inflated layout, and castView fails on a
 * type mismatch; both receive the field's description for their error.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class UserManagerAdapter$LabelHolder$$ViewBinder<T extends UserManagerAdapter.LabelHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View ivIconView = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(ivIconView, R.id.iv_icon, "field 'ivIcon'");
        View tvNameView = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(tvNameView, R.id.tv_name, "field 'tvName'");
        View tvNumView = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(tvNumView, R.id.tv_num, "field 'tvNum'");
        View viewHeightView = (View) finder.findRequiredView(source, R.id.view_height, "field 'viewHeight'");
        // viewHeight and viewWidth are plain View fields, so they are assigned without a cast.
        target.viewHeight = viewHeightView;
        View viewWidthView = (View) finder.findRequiredView(source, R.id.view_width, "field 'viewWidth'");
        target.viewWidth = viewWidthView;
        return unbinder;
    }

    /**
     * This factory is overridable, so a subclass can return its own unbinder from bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserManagerAdapter.LabelHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind can succeed only once, because target is nulled after the fields are cleared
            // and a second call then throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This method must clear every field that bind assigned, so the holder keeps no references
         * to the views.
         */
        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvNum = null;
            target.viewHeight = null;
            target.viewWidth = null;
        }
    }
}
