/*
 * Finds six required views by id in the given source, casts each one and stores it in a field of
 * the AnswerFragment target. The returned unbinder later sets those same six fields back to null.
 * createUnbinder is the hook that builds that unbinder, so a subclass can return its own. Each
 * unbinder can be unbound only once.
 */
package com.lorroro.zxbb.ui.activity.userCenter.answer;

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

public class AnswerFragment$$ViewBinder<T extends AnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted field name is
    // used in that error message, so a layout without any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.example_titlebar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'numView'");
    target.numView = finder.castView(view, R.id.example_titlebar_num, "field 'numView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target only until unbind, so the unbinder itself does not hold on to the fragment
   * afterwards.
   */
  protected static class InnerUnbinder<T extends AnswerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; a field added to bind must also be cleared here,
     * or the fragment keeps a view reference after unbinding.
     */
    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rvFeeds = null;
      target.hhzLoadingView = null;
      target.backView = null;
      target.titleView = null;
      target.numView = null;
    }
  }
}
