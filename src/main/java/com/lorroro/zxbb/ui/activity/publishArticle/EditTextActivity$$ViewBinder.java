/*
 * Binds the title, hint text, hint container, content field and counter of EditTextActivity from
 * its layout. It also wires the back button to onClick(View), passing the clicked view so the
 * activity can switch on its id. The returned unbinder clears these five fields and the back
 * listener. It can be used once: a second unbind throws because the target has been dropped.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class EditTextActivity$$ViewBinder<T extends EditTextActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    EditTextActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that includes this description when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.llHint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.llHint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    // Kept so unbind can remove the listener from this view.
    unbinder.ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so back is triggered only once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A hook that lets subclasses supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditTextActivity> implements Unbinder {
      private T target;

      View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this the null check at the top makes any further unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvHint = null;
      target.llHint = null;
      target.etContent = null;
      target.tvCommentCount = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
