/*
 * Binds CutLongActivity's wbCapture field to the view with ID wbCapture found in the given source,
 * and findRequiredView fails if that view is absent. The returned unbinder clears the field once,
 * and a second unbind throws IllegalStateException because the target reference is nulled after
 * the first call.
 */
package com.lorroro.zxbb.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class CutLongActivity$$ViewBinder<T extends com.lorroro.zxbb.ui.CutLongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CutLongActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wbCapture, "field 'wbCapture'");
    target.wbCapture = finder.castView(view, R.id.wbCapture, "field 'wbCapture'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.CutLongActivity> implements Unbinder {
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
      target.wbCapture = null;
    }
  }
}
