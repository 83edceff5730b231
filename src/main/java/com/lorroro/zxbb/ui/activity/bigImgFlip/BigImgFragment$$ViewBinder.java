/*
 * Binds BigImgFragment's ivBigImg field to its required view on bind, and clears that field on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.bigImgFlip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorroro.zxbb.R;

public class BigImgFragment$$ViewBinder<T extends BigImgFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivBigImg, "field 'ivBigImg'");
    target.ivBigImg = finder.castView(view, R.id.ivBigImg, "field 'ivBigImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BigImgFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so calling it again fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBigImg = null;
    }
  }
}
