/*
 * ButterKnife binder that finds three views, fills the two TextView fields, and sends clicks on
 * all three to the fragment's onClick through one debouncing listener. The back view is not a
 * field of the fragment, so the unbinder keeps it in order to clear its listener later.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

/**
 * Binds the two choices of EditHouseDesignerFragment; they and the back button reach onClick.
 */
public class EditHouseDesignerFragment$$ViewBinder<T extends EditHouseDesignerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    // A single debouncing listener is shared by all three views and forwards every accepted click
    // to target.onClick.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    };
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the binding in that error.
    View view = finder.findRequiredView(source, R.id.tvByDesigner, "field 'tvByDesigner' and method 'onClick'");
    target.tvByDesigner = (TextView) finder.castView(view, R.id.tvByDesigner, "field 'tvByDesigner'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tvBySelf, "field 'tvBySelf' and method 'onClick'");
    target.tvBySelf = (TextView) finder.castView(view, R.id.tvBySelf, "field 'tvBySelf'");
    view.setOnClickListener(click);
    unbinder.ivBackView = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView.setOnClickListener(click);
    return unbinder;
  }

  protected static class InnerUnbinder<T extends EditHouseDesignerFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding can run only once; target is cleared at the end, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvByDesigner.setOnClickListener(null);
      target.tvBySelf.setOnClickListener(null);
      // Listeners are cleared before the fields are nulled, since the fields are needed to reach
      // the two text views.
      ivBackView.setOnClickListener(null);
      target.tvByDesigner = null;
      target.tvBySelf = null;
      target = null;
    }
  }
}
