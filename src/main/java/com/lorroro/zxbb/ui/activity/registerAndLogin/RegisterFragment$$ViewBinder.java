/*
 * Binds the register fragment's area code, phone field and next button to its fields, and routes
 * clicks from six views to the fragment's onClick. It returns an unbinder holding every clickable
 * view so unbind can clear their listeners. The unbinder drops its target after the first unbind,
 * so a second call throws.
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
 * Binds one RegisterFragment type T; a missing id stops binding with the description given for
 * that view.
 */
public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvAreaNum, "field 'tvAreaNum' and method 'onClick'");
    target.tvAreaNum = finder.castView(view, R.id.tvAreaNum, "field 'tvAreaNum'");
    unbinder.tvAreaNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etTel is bound as a field only; it gets no click listener.
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvLogin here is a click target only; RegisterFragment has no field for it.
    view = finder.findRequiredView(source, R.id.tvLogin, "method 'onClick'");
    unbinder.tvLoginView = view;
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
    view = finder.findRequiredView(source, R.id.lin_sina, "method 'onClick'");
    unbinder.linSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvProtocol is reachable only through the unbinder's reference.
    view = finder.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    unbinder.tvProtocolView = view;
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

  protected static class InnerUnbinder<T extends RegisterFragment> implements Unbinder {
    private T target;

    /**
     * These view references exist only so unbind can detach the listeners set in bind.
     */
    View tvAreaNumView;

    View tvNextView;

    View tvLoginView;

    View linWeixinView;

    View linSinaView;

    View tvProtocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes all six listeners and nulls the three bound fields.
     */
    protected void unbind(final T target) {
      tvAreaNumView.setOnClickListener(null);
      target.tvAreaNum = null;
      target.etTel = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      tvLoginView.setOnClickListener(null);
      linWeixinView.setOnClickListener(null);
      linSinaView.setOnClickListener(null);
      tvProtocolView.setOnClickListener(null);
    }
  }
}
