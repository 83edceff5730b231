/*
 * Binds the five views of a WaterFallHolder by resource id: the photo, the caption, the avatar,
 * the user name and the favorite count view. It returns an unbinder that nulls the same five
 * fields. Each view is looked up as required and cast to the type of the field it fills.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.WaterfallImgNumView;

public class TagSearchResultAdapter$WaterFallHolder$$ViewBinder<T extends TagSearchResultAdapter.WaterFallHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, then casts it to the field's declared type before assigning
    // it.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    // The favorite count view is bound into tvPrise, which has no m prefix, unlike the other
    // fields.
    view = finder.findRequiredView(source, R.id.tv_prise, "field 'tvPrise'");
    target.tvPrise = finder.castView(view, R.id.tv_prise, "field 'tvPrise'");
    return unbinder;
  }

  /** Simple unbinder to reverse the binding. */
  protected static class InnerUnbinder<T extends TagSearchResultAdapter.WaterFallHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so any second call throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvPhoto = null;
      target.mTvContent = null;
      target.mIvUIcon = null;
      target.mTvUName = null;
      target.tvPrise = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
