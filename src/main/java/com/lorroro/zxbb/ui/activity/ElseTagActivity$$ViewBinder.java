/*
 * Wires ElseTagActivity's views when bind runs. Each required view is looked up by id in the
 * source and cast into the matching target field. The title and confirm views also get debounced
 * click listeners that forward to target.onClick. bind returns an InnerUnbinder that keeps
 * references to those two clickable views, so unbind can detach their listeners and null every
 * bound field. unbind may run only once; a second call throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ElseTagActivity$$ViewBinder<T extends ElseTagActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle' and method 'onClick'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    // The unbinder keeps its own reference to this view so it can remove the listener even though
    // unbind also clears the target's fields.
    unbinder.vhTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_layout, "field 'baseLayout'");
    target.baseLayout = finder.castView(view, R.id.base_layout, "field 'baseLayout'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_container, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.lin_container, "field 'linContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ElseTagActivity> implements Unbinder {
    private T target;

    View vhTvTitleView;
    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared before the fields are nulled, so the anonymous listeners, which
     * capture target, no longer reach the activity after unbinding.
     */
    protected void unbind(T target) {
      target.vhIvBack = null;
      vhTvTitleView.setOnClickListener(null);
      target.vhTvTitle = null;
      target.baseLayout = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.linContainer = null;
    }
  }
}
