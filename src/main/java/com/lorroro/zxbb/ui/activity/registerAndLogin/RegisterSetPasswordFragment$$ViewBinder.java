/*
 * Binds RegisterSetPasswordFragment's password field, next button and title to views found in the
 * source, and sends clicks on the next and back views to the fragment's onClick through debouncing
 * listeners. bind looks up each required view and stores it on the target. It also keeps the
 * clickable views in the returned InnerUnbinder, so that unbind can detach their listeners and
 * null the target's fields. The unbinder works once, and a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class RegisterSetPasswordFragment$$ViewBinder<T extends RegisterSetPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // This view is both the tvNext field and a click source, so it is cast into the target and
    // also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // ivBack has no field on the fragment; only the unbinder holds it, so that its listener can be
    // cleared.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterSetPasswordFragment> implements Unbinder {
    private T target;

    View tvNextView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after the first call, so a second
      // call fails at once instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etPassword = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.tvTitle = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
