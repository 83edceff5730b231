/*
 * Binds the subscribe screen's annotated view fields to the views found in source by ID and routes
 * clicks on the rl_subscribe view to target.onClick. bind looks up and casts each view, records
 * the clickable view on an InnerUnbinder and returns it; calling unbind later clears the fields
 * and detaches the listener. The unbinder keeps the target only until its first unbind, so a
 * second call throws.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SubscribeFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.subscribeTag.SubscribeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the clickable view can be stored on it during binding;
    // createUnbinder is protected so a subclass can supply its own.
    SubscribeFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error reported when the required view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.subscribe, "field 'subscribe'");
    target.subscribe = finder.castView(view, R.id.subscribe, "field 'subscribe'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // One view serves both a field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'rlSubscribe' and method 'onClick'");
    target.rlSubscribe = finder.castView(view, R.id.rl_subscribe, "field 'rlSubscribe'");
    // Kept so unbind can remove the listener after the target's field has been cleared.
    unbinder.rlSubscribeView = view;
    // The debouncing listener collapses rapid repeat clicks into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected SubscribeFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SubscribeFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.subscribeTag.SubscribeFragment> implements Unbinder {
    private T target;

    View rlSubscribeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvMsgCount = null;
      target.viewLine = null;
      target.rlTop = null;
      target.flowLayout = null;
      target.subscribe = null;
      target.loadingView = null;
      // Uses the stored view rather than target.rlSubscribe, detaching the listener before the
      // field is cleared.
      rlSubscribeView.setOnClickListener(null);
      target.rlSubscribe = null;
    }
  }
}
