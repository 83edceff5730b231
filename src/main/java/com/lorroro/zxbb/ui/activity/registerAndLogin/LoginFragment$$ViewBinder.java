/*
 * Binds the login fragment's layout views to its fields and sends clicks from six views to the
 * fragment's single onClick handler. It returns an unbinder that can undo that wiring. bind looks
 * up each id in the source, casts the view and assigns it to the matching field, and stores every
 * clickable view on the unbinder so unbind can remove its listener later. The unbinder forgets its
 * target after the first unbind, so a second call throws.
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

/**
 * Binds one LoginFragment type T; every view id used below must exist in the source, or binding
 * stops at the first missing one.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is absent, so the string names the
    // field or method that needed it.
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    // The view is kept on the unbinder as well as on the fragment, so unbind can clear its
    // listener without going through the fragment's field.
    unbinder.tvLoginView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a click,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    unbinder.tvAreaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvThirdRegisterOrLogin, "field 'tvThirdRegisterOrLogin'");
    target.tvThirdRegisterOrLogin = finder.castView(view, R.id.tvThirdRegisterOrLogin, "field 'tvThirdRegisterOrLogin'");
    // tvFindPassword has no field on the fragment, only a click handler, so the unbinder's
    // reference is the only one kept.
    view = finder.findRequiredView(source, R.id.tvFindPassword, "method 'onClick'");
    unbinder.tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sina, "method 'onClick'");
    unbinder.linSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_weixin, "method 'onClick'");
    unbinder.linWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder which bind fills in.
   */
  protected InnerUnbinder<T> createUnbinder( T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    private T target;

    /**
     * These view references exist only so unbind can detach the click listeners set in bind.
     */
    View tvLoginView;

    View tvAreaNumView;

    View tvFindPasswordView;

    View tvRegisterView;

    View linSinaView;

    View linWeixinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeat call fails here instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fragment's bound fields and removes all six click listeners;
     * tvThirdRegisterOrLogin and the two edit texts never had listeners, so they are only nulled.
     */
    protected void unbind(final T target) {
      target.etTel = null;
      target.etPassword = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      target.tvThirdRegisterOrLogin = null;
      tvFindPasswordView.setOnClickListener(null);
      tvRegisterView.setOnClickListener(null);
      linSinaView.setOnClickListener(null);
      linWeixinView.setOnClickListener(null);
    }
  }
}
