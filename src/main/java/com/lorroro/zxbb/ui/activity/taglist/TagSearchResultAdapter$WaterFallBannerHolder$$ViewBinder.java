/*
 * Binds the single image view of a WaterFallBannerHolder by its resource id and returns an
 * unbinder that sets that field back to null. The view is looked up as required and cast to the
 * field's image view type before it is assigned.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class TagSearchResultAdapter$WaterFallBannerHolder$$ViewBinder<T extends TagSearchResultAdapter.WaterFallBannerHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    return unbinder;
  }

  /** Simple unbinder to reverse the binding. */
  protected static class InnerUnbinder<T extends TagSearchResultAdapter.WaterFallBannerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so any repeat call throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvPhoto = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
