/*
 * Binds the avatar, name, area text and follow button of an
 * ImageDetailAdapter.HeaderUserViewHolder by required lookups through Butterknife's Finder,
 * casting each view to its field type. It returns an Unbinder that nulls those fields on its one
 * allowed unbind.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ImageDetailAdapter$HeaderUserViewHolder$$ViewBinder<T extends ImageDetailAdapter.HeaderUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = (HhzImageView) finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = (TextView) finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
    target.tvUArea = (TextView) finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = (ImageView) finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageDetailAdapter.HeaderUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. The target is nulled right after clearing, so a repeated call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field that bind sets, or a view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.ivUIcon = null;
      target.tvUName = null;
      target.tvUArea = null;
      target.ivAttention = null;
    }
  }
}
