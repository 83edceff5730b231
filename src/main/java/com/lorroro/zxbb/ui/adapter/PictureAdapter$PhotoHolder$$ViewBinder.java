/*
 * Binds the single image field of PictureAdapter.PhotoHolder to the view with id sdv_1, and
 * returns an Unbinder that sets it back to null.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class PictureAdapter$PhotoHolder$$ViewBinder<T extends PictureAdapter.PhotoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails with an error naming field 'sdv1' when the row lacks that id or the view is
    // not an HhzImageView.
    view = (View) finder.findRequiredView(source, R.id.sdv_1, "field 'sdv1'");
    target.sdv1 = (HhzImageView) finder.castView(view, R.id.sdv_1, "field 'sdv1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PictureAdapter.PhotoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sdv1 = null;
    }
  }
}
