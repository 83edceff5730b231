/*
 * Connects UserAnswerFragment's three view fields to views in a given source by id, and clears
 * them again later. bind looks up the swipe-refresh container, the feed list and the empty-state
 * text, and casts each one to its field's type. It returns an InnerUnbinder that holds the
 * fragment, and calling unbind on it nulls the same three fields.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class UserAnswerFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.userCenter.UserAnswerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = (TextView) finder.castView(view, R.id.no_data, "field 'noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.userCenter.UserAnswerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbind one-shot: the first call clears target, so a second call
      // throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind sets, so an override must stay in step with bind.
     */
    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rvFeeds = null;
      target.noData = null;
    }
  }
}
