/*
 * Wires MapSortFragment's header, list, refresh and loading views into its fields, and routes
 * clicks on tv_icon to target.onClick through ButterKnife's debouncing listener. The returned
 * unbinder nulls those fields and detaches the click listener. It can be called only once, because
 * a second call throws.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.widget.HHZLoadingView;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class MapSortFragment$$ViewBinder<T extends MapSortFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rela_head, "field 'mRelaHead'");
    target.mRelaHead = finder.castView(view, R.id.rela_head, "field 'mRelaHead'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    // tv_icon is looked up as a required view for the method binding, so a layout without it fails
    // here at bind time rather than at click time.
    view = finder.findRequiredView(source, R.id.tv_icon, "method 'onClick'");
    // Kept on the unbinder because the fragment has no field for tv_icon, and unbind needs the
    // view to remove its listener.
    unbinder.tvIconView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MapSortFragment> implements Unbinder {
    private T target;

    View tvIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRelaHead = null;
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      target.mVhIvBack = null;
      target.mVhTvTitle = null;

      // Clearing the listener drops the view's reference to the fragment, which the anonymous
      // listener holds.
      tvIconView.setOnClickListener(null);
    }
  }
}
