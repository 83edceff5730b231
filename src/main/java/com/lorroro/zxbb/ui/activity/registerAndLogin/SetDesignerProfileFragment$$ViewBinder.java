/*
 * Connects SetDesignerProfileFragment to its layout. bind fills the complete button, the statement
 * input, the agreement check box and the character-count label from views found by id. It sends
 * clicks on the complete, back and agreement views to the fragment's one onClick. The returned
 * InnerUnbinder holds the three clickable views so that unbind can remove their listeners and null
 * the fields, and it refuses a second call.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SetDesignerProfileFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.registerAndLogin.SetDesignerProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The complete view serves as both a field and a click target, so its view is also kept on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tvComplete, "field 'tvComplete'");
    unbinder.tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etInfo, "field 'etInfo'");
    target.etInfo = finder.castView(view, R.id.etInfo, "field 'etInfo'");
    view = finder.findRequiredView(source, R.id.cbRead, "field 'cbRead'");
    target.cbRead = finder.castView(view, R.id.cbRead, "field 'cbRead'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    // The back and agreement views exist only as click targets. The unbinder's references are the
    // only handles unbind has to them.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    unbinder.tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Lets a subclass swap in a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.registerAndLogin.SetDesignerProfileFragment> implements Unbinder {
    private T target;

    View tvCompleteView;

    View ivBackView;

    View tvAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it again throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      // The listeners are cleared through the stored views, and the fields on the fragment are
      // then released.
      tvCompleteView.setOnClickListener(null);
      target.tvComplete = null;
      target.etInfo = null;
      target.cbRead = null;
      target.tvCommentCount = null;
      ivBackView.setOnClickListener(null);
      tvAgreementView.setOnClickListener(null);
    }
  }
}
