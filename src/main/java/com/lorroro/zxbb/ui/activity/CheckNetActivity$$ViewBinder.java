/*
 * Connects CheckNetActivity's views to the activity. bind looks up the result text view and stores
 * it in the target's field, then puts debounced click listeners on the back and copy views that
 * forward every click to target.onClick. The returned InnerUnbinder keeps those two views so that
 * unbind can later drop the field and the listeners, and it works only once.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class CheckNetActivity$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.CheckNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the member that needs this view, for the error reported when
    // the layout lacks it.
    view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    // The activity has no field for this view, so the unbinder keeps it to clear its listener
    // later.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCopy, "method 'onClick'");
    unbinder.tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.CheckNetActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvCopyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any second call fails here instead of touching views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the listeners stops the views from calling into the activity after unbinding.
     */
    protected void unbind(T target) {
      target.tvResult = null;
      ivBackView.setOnClickListener(null);
      tvCopyView.setOnClickListener(null);
    }
  }
}
