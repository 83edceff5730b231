/*
 * Connects a ChooseLocationFragment to its inflated layout. bind looks up the two RecyclerViews by
 * id and stores them in the fragment's fields, then routes clicks on the cancel and confirm views
 * to the fragment's onClick. It returns an InnerUnbinder that keeps those two clickable views,
 * because the fragment has no fields for them. That lets unbind null the fields and drop the
 * listeners exactly once.
 */
package com.lorroro.zxbb.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ChooseLocationFragment$$ViewBinder<T extends ChooseLocationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvProvince, "field 'rvProvince'");
    target.rvProvince = finder.castView(view, R.id.rvProvince, "field 'rvProvince'");
    view = finder.findRequiredView(source, R.id.rvCity, "field 'rvCity'");
    target.rvCity = finder.castView(view, R.id.rvCity, "field 'rvCity'");
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
    unbinder.tvCancleView = view;
    // Both click views forward to the same onClick, and the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfrim, "method 'onClick'");
    unbinder.tvConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * This factory can be overridden, so a subclass binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseLocationFragment> implements Unbinder {
    private T target;

    View tvCancleView;

    View tvConfrimView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvProvince = null;
      target.rvCity = null;

      tvCancleView.setOnClickListener(null);
      tvConfrimView.setOnClickListener(null);
    }
  }
}
