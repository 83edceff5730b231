/*
 * Connects the header layout of an article-details screen to the fields of
 * ArticleDetailsHeadViewHolder, and later releases them. bind finds each of twelve views by
 * resource id: two image views for the cover and avatar, and ten text views for the title, user,
 * time, house facts, recommendation reason and description. Each view is cast to its field's type
 * and assigned, so the holder can fill them in initViewHolder. bind returns an InnerUnbinder
 * holding the target. Its unbind nulls the same twelve fields once, and a second call throws.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticleDetailsHeadViewHolder$$ViewBinder<T extends ArticleDetailsHeadViewHolder> implements ViewBinder<T> {
    /**
     * The unbinder is created before any lookup and returned after all twelve assignments. The
     * quoted field name lets a missing or wrongly typed id report which field failed.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_cover_bg, "field 'coverView'");
        target.coverView = finder.castView(view, R.id.iv_cover_bg, "field 'coverView'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'title'");
        target.title = finder.castView(view, R.id.tv_reason, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.iv_u_icon, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.tv_u_name, "field 'userTextView'");
        target.userTextView = finder.castView(view, R.id.tv_u_name, "field 'userTextView'");
        view = finder.findRequiredView(source, R.id.tv_u_time, "field 'timeTextView'");
        target.timeTextView = finder.castView(view, R.id.tv_u_time, "field 'timeTextView'");
        view = finder.findRequiredView(source, R.id.tv_house_type, "field 'typeTextView'");
        target.typeTextView = finder.castView(view, R.id.tv_house_type, "field 'typeTextView'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'sizeTextView'");
        target.sizeTextView = finder.castView(view, R.id.tv_size, "field 'sizeTextView'");
        view = finder.findRequiredView(source, R.id.tv_address_user, "field 'addressTextView'");
        target.addressTextView = finder.castView(view, R.id.tv_address_user, "field 'addressTextView'");
        view = finder.findRequiredView(source, R.id.tv_design_organization, "field 'organizationTextView'");
        target.organizationTextView = finder.castView(view, R.id.tv_design_organization, "field 'organizationTextView'");
        view = finder.findRequiredView(source, R.id.tv_take, "field 'takeTextView'");
        target.takeTextView = finder.castView(view, R.id.tv_take, "field 'takeTextView'");
        // The field named operationTextView is bound to the tv_u_area id, so the id and field name
        // differ here.
        view = finder.findRequiredView(source, R.id.tv_u_area, "field 'operationTextView'");
        target.operationTextView = finder.castView(view, R.id.tv_u_area, "field 'operationTextView'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'descriptionTextView'");
        target.descriptionTextView = finder.castView(view, R.id.tv_content, "field 'descriptionTextView'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailsHeadViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final with a null check: the first call clears the bindings and drops the target, and
         * any later call throws IllegalStateException.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list every field that bind assigns, or a cleared holder would still reference
         * views.
         */
        protected void unbind(T target) {
            target.coverView = null;
            target.title = null;
            target.avatarView = null;
            target.userTextView = null;
            target.timeTextView = null;
            target.typeTextView = null;
            target.sizeTextView = null;
            target.addressTextView = null;
            target.organizationTextView = null;
            target.takeTextView = null;
            target.operationTextView = null;
            target.descriptionTextView = null;
        }
    }
}
