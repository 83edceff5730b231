/*
 * Connects the activity's annotated view fields to views in its layout and clears them again
 * later. bind looks up each id in source through the Finder, casts the view to the field's type,
 * stores it on the target and returns an Unbinder that holds that target. unbind nulls the same
 * five fields and may run only once.
 */
package com.lorroro.zxbb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FeedbackListActivity$$ViewBinder<T extends com.lorroro.zxbb.FeedbackListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.vh_iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.flMessage, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.flMessage, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.vh_tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.viewNewFeedNotify, "field 'viewNewFeedNotify'");
    // No cast is needed because the target field is a plain View.
    target.viewNewFeedNotify = view;
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.FeedbackListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled and throws instead of silently clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
      target.backView = null;
      target.frameLayout = null;
      target.titleView = null;
      target.viewNewFeedNotify = null;
    }
  }
}
