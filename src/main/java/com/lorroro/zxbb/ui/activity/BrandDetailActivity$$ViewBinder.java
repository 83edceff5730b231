/*
 * Binds BrandDetailActivity's views. bind looks up each required view by id, casts it into the
 * matching target field, and sends back-image clicks to the target's onClick through a debouncing
 * listener. It returns an unbinder that remembers the back view, so unbind can clear that listener
 * and null every bound field.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.vhIvBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_private, "field 'vhIvPrivate'");
    target.vhIvPrivate = finder.castView(view, R.id.vh_iv_private, "field 'vhIvPrivate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrandDetailActivity> implements Unbinder {
    private T target;

    View vhIvBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared through the stored view, since target.vhIvBack is nulled on the
      // next line.
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.vhIvPrivate = null;
      target.tvName = null;
      target.tvDescribe = null;
      target.tvInfo = null;
    }
  }
}
