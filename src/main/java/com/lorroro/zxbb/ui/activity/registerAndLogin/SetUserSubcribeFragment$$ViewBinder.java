/*
 * Attaches the fragment's three view fields and two click handlers to views looked up in source,
 * and returns an unbinder that undoes them. bind fetches each id as a required view, casts it to
 * the field type, and keeps the clickable views in the unbinder so their listeners can be detached
 * later. The unbinder works once: it clears the target, and a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class SetUserSubcribeFragment$$ViewBinder<T extends SetUserSubcribeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.flSubcribe, "field 'flSubcribe'");
    target.flSubcribe = (FlowLayout) finder.castView(view, R.id.flSubcribe, "field 'flSubcribe'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = (TextView) finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    // The debouncing listener passes each click on to the fragment's shared onClick, which tells
    // the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack has no field on the fragment, so only its view is kept, for removing the listener on
    // unbind.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetUserSubcribeFragment> implements Unbinder {
    private T target;

    View tvNextView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard stops a repeated unbind from
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flSubcribe = null;
      target.loadingView = null;
      // Listeners are taken off the kept views so they no longer point at the fragment.
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
