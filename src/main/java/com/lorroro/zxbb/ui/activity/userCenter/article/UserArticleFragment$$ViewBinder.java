/*
 * Binds the six view fields of UserArticleFragment to views found by resource id in the given
 * source, and returns an unbinder that later clears those same fields. bind creates the unbinder
 * first, then looks up and casts each view in turn. The returned unbinder may be used once; a
 * second unbind call is refused.
 */
package com.lorroro.zxbb.ui.activity.userCenter.article;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class UserArticleFragment$$ViewBinder<T extends UserArticleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view and casts it to the field's type, and the quoted text
    // names the field for Butter Knife's error messages. The ids and field names differ, for
    // example swipeRefresh fills rlRefresh and rvFeeds fills listIdea.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'rlRefresh'");
    target.rlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'listIdea'");
    target.listIdea = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'listIdea'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = (HHZLoadingView) finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = (ImageView) finder.castView(view, R.id.iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.example_titlebar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'numView'");
    target.numView = (TextView) finder.castView(view, R.id.example_titlebar_num, "field 'numView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserArticleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second call fails here
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields arms the double-call check above.
      target = null;
    }

    /**
     * Nulls the same six fields that bind sets, so any field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.rlRefresh = null;
      target.listIdea = null;
      target.hhzLoadingView = null;
      target.backView = null;
      target.titleView = null;
      target.numView = null;
    }
  }
}
