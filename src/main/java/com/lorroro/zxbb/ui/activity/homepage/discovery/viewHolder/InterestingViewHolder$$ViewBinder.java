/*
 * Binds InterestingViewHolder's four views by resource id and loads its catergoryInteresting
 * string from the resources of the source's context. The returned Unbinder nulls the four view
 * fields but leaves the string field as it is.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class InterestingViewHolder$$ViewBinder<T extends InterestingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A missing id or a view of the wrong type throws from findRequiredView or castView, after any
    // earlier fields have already been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivInterestingPic, "field 'ivInterestingPic'");
    target.ivInterestingPic = finder.castView(view, R.id.ivInterestingPic, "field 'ivInterestingPic'");
    view = finder.findRequiredView(source, R.id.tvInterestingTitle, "field 'tvInterestingTitle'");
    target.tvInterestingTitle = finder.castView(view, R.id.tvInterestingTitle, "field 'tvInterestingTitle'");
    view = finder.findRequiredView(source, R.id.tvInterestingSubTitle, "field 'tvInterestingSubTitle'");
    target.tvInterestingSubTitle = finder.castView(view, R.id.tvInterestingSubTitle, "field 'tvInterestingSubTitle'");
    // The string is resolved through the same Context as the views, so it follows that context's
    // current resource configuration.
    Context context = finder.getContext(source);
    target.catergoryInteresting = context.getResources().getString(R.string.discovery_card_catergory_interesting);
    return unbinder;
  }

  /**
   * Subclass binders may override this to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InterestingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivInterestingPic = null;
      target.tvInterestingTitle = null;
      target.tvInterestingSubTitle = null;
    }
  }
}
