/*
 * Connects RegisterVerifyPhoneFragment's code field, get-code button, next button and phone-number
 * label to views in the source. Clicks from the get-code, next, back and problem views all go to
 * the fragment's single onClick through debouncing listeners. The four click views are held by the
 * InnerUnbinder so that unbind can remove those listeners. unbind clears the fragment fields and
 * then nulls its own target, so it works once and throws on any later call.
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

public class RegisterVerifyPhoneFragment$$ViewBinder<T extends RegisterVerifyPhoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'etVerifyCode'");
    // The get-code view is both a field and a click source, so it is stored in the target and in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'");
    // ivBack and tvProblem are click-only: they have no fragment field, only an unbinder reference
    // used for detaching the listener.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProblem, "method 'onClick'");
    unbinder.problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterVerifyPhoneFragment> implements Unbinder {
    private T target;

    View tvGetCodeView;

    View tvNextView;

    View ivBackView;

    View problemView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The four click-view references were all set by bind, because findRequiredView throws rather
     * than returning a missing view, so they can be dereferenced here without checks.
     */
    protected void unbind(T target) {
      target.etVerifyCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.tvPhoneNum = null;
      ivBackView.setOnClickListener(null);
      problemView.setOnClickListener(null);
    }
  }
}
