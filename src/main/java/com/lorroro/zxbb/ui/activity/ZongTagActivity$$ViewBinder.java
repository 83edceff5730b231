/*
 * Binds ZongTagActivity's views by id when bind is called. Five fields are looked up as required
 * views and cast, and the title and confirm views get debounced click listeners that forward to
 * the activity's onClick. The returned InnerUnbinder keeps those two views so that unbind can
 * detach their listeners and null every bound field.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;

public class ZongTagActivity$$ViewBinder<T extends ZongTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it as they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle' and method 'onClick'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    unbinder.vhTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_layout, "field 'baseLayout'");
    target.baseLayout = finder.castView(view, R.id.base_layout, "field 'baseLayout'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind is called; its own unbind(T) clears the listeners and fields in
   * the same order bind set them.
   */
  protected static class InnerUnbinder<T extends ZongTagActivity> implements Unbinder {
    private T target;

    /**
     * Kept so that unbind can remove the click listeners set in bind.
     */
    View vhTvTitleView;
    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vhIvBack = null;
      vhTvTitleView.setOnClickListener(null);
      target.vhTvTitle = null;
      target.baseLayout = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.flowLayout = null;
    }
  }
}
