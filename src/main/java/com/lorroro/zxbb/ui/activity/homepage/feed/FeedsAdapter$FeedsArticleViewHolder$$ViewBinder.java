/*
 * Binds the nine view fields of FeedsAdapter.FeedsArticleViewHolder, the holder shared by article
 * and blank rows. Each field is looked up by id in the inflated row, cast to the field's type and
 * stored. The returned InnerUnbinder remembers the holder and, on its one permitted unbind call,
 * nulls every field set here.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class FeedsAdapter$FeedsArticleViewHolder$$ViewBinder<T extends FeedsAdapter.FeedsArticleViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // All nine views are required, including iv_attention, which the holder hides, and
    // rlFeedLable, which the adapter toggles. Any layout used for this holder must contain every
    // id, or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
    target.tvUArea = finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
    view = finder.findRequiredView(source, R.id.ivArticleCover, "field 'ivArticleCover'");
    target.ivArticleCover = finder.castView(view, R.id.ivArticleCover, "field 'ivArticleCover'");
    view = finder.findRequiredView(source, R.id.tvArticleTitle, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tvArticleTitle, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tvArticleContent, "field 'tvArticleContent'");
    target.tvArticleContent = finder.castView(view, R.id.tvArticleContent, "field 'tvArticleContent'");
    view = finder.findRequiredView(source, R.id.tvFeedLable, "field 'tvFeedLable'");
    target.tvFeedLable = finder.castView(view, R.id.tvFeedLable, "field 'tvFeedLable'");
    view = finder.findRequiredView(source, R.id.rlFeedLable, "field 'rlFeedLable'");
    target.rlFeedLable = finder.castView(view, R.id.rlFeedLable, "field 'rlFeedLable'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");

    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears extra fields; bind always
   * returns whatever this method creates.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedsAdapter.FeedsArticleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a repeated unbind throw, which reports a double
      // release of the same holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the set of fields that bind assigned, so no view reference outlives the
     * unbind.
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
}
