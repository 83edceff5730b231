/*
 * Binds the fragment's five view fields and its back-button click to views found by id in a source
 * object, and returns an unbinder that later undoes that wiring. bind looks each view up through
 * the Finder as required, casts it into the matching field, and keeps the clicked view in the
 * unbinder. Calling unbind nulls those fields and removes the click listener. A second call to
 * unbind throws.
 */
package com.lorroro.zxbb.ui.activity.userCenter.ideabook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class IdeaBookListFragment$$ViewBinder<T extends IdeaBookListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder and extend what
    // unbind clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.vh_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listPic'");
    target.listPic = finder.castView(view, R.id.list_pic, "field 'listPic'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The view is kept here so unbind can remove the click listener from this same view later.
    unbinder.view2131689677 = view;
    // The listener's doClick calls the fragment's onClick with no arguments, so the clicked view
    // is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IdeaBookListFragment> implements Unbinder {
    View view2131689677;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any repeated call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.listPic = null;
      target.rlRefresh = null;
      target.loading = null;
      target.num = null;
      // Removing the listener drops the anonymous listener, which holds a reference to target.
      view2131689677.setOnClickListener(null);
    }
  }
}
