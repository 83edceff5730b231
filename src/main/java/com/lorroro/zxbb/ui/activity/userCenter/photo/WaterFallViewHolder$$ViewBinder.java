/*
 * Binds the five views of a waterfall card (photo, caption, avatar, user name and favorite
 * counter) into WaterFallViewHolder by id, casting each to its field's type. The returned unbinder
 * nulls the same five fields and can run only once.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.WaterfallImgNumView;

public class WaterFallViewHolder$$ViewBinder<T extends WaterFallViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails here, with the
    // quoted field name in the message, rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.tv_prise, "field 'tvPrise'");
    target.tvPrise = finder.castView(view, R.id.tv_prise, "field 'tvPrise'");
    return unbinder;
  }

  /**
   * A subclass can return its own InnerUnbinder and override unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WaterFallViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a repeat call throws instead of touching a
      // released holder.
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
}
