/*
 * Attaches nine views of an article row to a PersonalDynamicAdapter.FeedsArticleViewHolder: user
 * icon, name and area, cover image, title, content, a label TextView with its RelativeLayout
 * container, and the attention icon. bind resolves each id under source and casts it, then returns
 * an Unbinder that nulls all nine fields once. The holder's view fields are usable only between
 * bind and unbind.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

// ButterKnife finds this binder by its class name.
public class PersonalDynamicAdapter$FeedsArticleViewHolder$$ViewBinder<T extends PersonalDynamicAdapter.FeedsArticleViewHolder> implements ViewBinder<T> {

    /**
     * Holds the bound holder until unbind. Subclasses may override unbind(T) while the final
     * unbind() keeps the once-only check.
     */
    protected static class InnerUnbinder<T extends PersonalDynamicAdapter.FeedsArticleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double unbinding. The first call has already cleared target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Order matters: unbind(T) reads the holder through target, so target is nulled only
            // afterwards.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Clears exactly the nine fields that bind assigns. Adding a binding without a matching
         * line here would leave that view referenced.
         */
        protected void unbind(T target) {
            target.ivUIcon = null;
            target.tvUName = null;
            target.tvUArea = null;
            target.ivArticleCover = null;
            target.tvArticleTitle = null;
            target.tvArticleContent = null;
            target.tvFeedLable = null;
            target.rlFeedLable = null;
            target.ivAttention = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Built up front. If any of the nine lookups throws, the unbinder is discarded and earlier
        // assignments remain on the holder.
        InnerUnbinder<T> createUnbinder = createUnbinder(target);
        // Each id is looked up under source, so the same ids (iv_u_icon, tv_u_name, tv_u_area) in
        // other row layouts resolve to that row's own views.
        View findRequiredView = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
        target.ivUIcon = (HhzImageView) finder.castView(findRequiredView, R.id.iv_u_icon, "field 'ivUIcon'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
        target.tvUName = (TextView) finder.castView(findRequiredView, R.id.tv_u_name, "field 'tvUName'");
        findRequiredView = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
        target.tvUArea = (TextView) finder.castView(findRequiredView, R.id.tv_u_area, "field 'tvUArea'");
        findRequiredView = finder.findRequiredView(source, R.id.ivArticleCover, "field 'ivArticleCover'");
        // Cast to HhzImageView. If the layout's view under ivArticleCover is another class,
        // castView fails with a message naming ivArticleCover.
        target.ivArticleCover = (HhzImageView) finder.castView(findRequiredView, R.id.ivArticleCover, "field 'ivArticleCover'");
        findRequiredView = finder.findRequiredView(source, R.id.tvArticleTitle, "field 'tvArticleTitle'");
        target.tvArticleTitle = (TextView) finder.castView(findRequiredView, R.id.tvArticleTitle, "field 'tvArticleTitle'");
        findRequiredView = finder.findRequiredView(source, R.id.tvArticleContent, "field 'tvArticleContent'");
        target.tvArticleContent = (TextView) finder.castView(findRequiredView, R.id.tvArticleContent, "field 'tvArticleContent'");
        findRequiredView = finder.findRequiredView(source, R.id.tvFeedLable, "field 'tvFeedLable'");
        target.tvFeedLable = (TextView) finder.castView(findRequiredView, R.id.tvFeedLable, "field 'tvFeedLable'");
        // The label needs both the TextView above and this RelativeLayout. Both lookups are
        // required, so the layout must contain both ids.
        findRequiredView = finder.findRequiredView(source, R.id.rlFeedLable, "field 'rlFeedLable'");
        target.rlFeedLable = (RelativeLayout) finder.castView(findRequiredView, R.id.rlFeedLable, "field 'rlFeedLable'");
        // Same id as mIvAttent in the answer binder, but stored in a field named ivAttention here.
        findRequiredView = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
        target.ivAttention = (ImageView) finder.castView(findRequiredView, R.id.iv_attention, "field 'ivAttention'");
        return createUnbinder;
    }

    /**
     * Returning a subclass here lets a derived binder clear more fields in its own unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
