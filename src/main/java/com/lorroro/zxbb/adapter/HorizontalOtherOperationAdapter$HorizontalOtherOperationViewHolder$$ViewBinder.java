/*
 * Fills and clears the two view fields of HorizontalOtherOperationViewHolder. bind uses the Finder
 * to find shareboard_image and shareboard_pltform_name in source, casts them into the holder's
 * fields and returns an InnerUnbinder that keeps the holder. unbind nulls both fields and drops
 * the holder, and a second call throws IllegalStateException.
 */
package com.lorroro.zxbb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class HorizontalOtherOperationAdapter$HorizontalOtherOperationViewHolder$$ViewBinder<T extends HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the text the Finder calls use to name the field when a view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.shareboard_image, "field 'shareboardImage'");
    target.shareboardImage = finder.castView(view, R.id.shareboard_image, "field 'shareboardImage'");
    view = finder.findRequiredView(source, R.id.shareboard_pltform_name, "field 'shareboardPltformName'");
    target.shareboardPltformName = finder.castView(view, R.id.shareboard_pltform_name, "field 'shareboardPltformName'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass can return its own InnerUnbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.shareboardImage = null;
      target.shareboardPltformName = null;
    }
  }
}
