/*
 * Binds the views of an ArticleFragment's layout into its annotated fields, one required lookup
 * per field, and makes the back view call target.OnClick. bind returns an InnerUnbinder that keeps
 * the back view, nulls every bound field and removes that view's click listener. unbind may be
 * called once per bind.
 */
package com.lorroro.zxbb.ui.activity.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listIdea'");
    target.listIdea = finder.castView(view, R.id.list_pic, "field 'listIdea'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.article_tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.article_tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
    // This view backs both a field and a click method, so the description names both; the Finder
    // uses it in its report if the view is absent from the source.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'iv' and method 'OnClick'");
    target.iv = finder.castView(view, R.id.vh_iv_back, "field 'iv'");
    // Kept on the unbinder so unbind can still reach the view after target.iv has been nulled.
    unbinder.ivView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleFragment> implements Unbinder {
    private T target;

    View ivView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listIdea = null;
      target.rlRefresh = null;
      target.noData = null;
      target.title = null;
      target.num = null;
      // Removing the listener drops the anonymous class that holds the fragment, so the view no
      // longer keeps it alive.
      ivView.setOnClickListener(null);
      target.iv = null;
    }
  }
}
