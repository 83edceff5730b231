/*
 * Binds SetDesignerServiceLocationFragment's location input and next button from the layout and
 * sends next clicks to the fragment's onClick. The returned InnerUnbinder keeps the next view so
 * that unbind can remove its listener, and it can be used only once.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SetDesignerServiceLocationFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.registerAndLogin.SetDesignerServiceLocationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etServiceLocation, "field 'etServiceLocation'");
    target.etServiceLocation = finder.castView(view, R.id.etServiceLocation, "field 'etServiceLocation'");
    // The next view becomes a field and a click target, so the unbinder also stores it for
    // removing the listener later.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Lets a subclass of the binder provide a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.registerAndLogin.SetDesignerServiceLocationFragment> implements Unbinder {
    private T target;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws, because target is cleared after the first successful unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.etServiceLocation = null;
      // The listener is removed through the stored view before the fragment's field is nulled.
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
    }
  }
}
