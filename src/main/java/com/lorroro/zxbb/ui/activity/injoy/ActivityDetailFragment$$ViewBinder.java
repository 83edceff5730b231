/*
 * Looks up four required views in a source by id, casts each into the matching field of the
 * fragment, and returns an unbinder that later sets those same fields back to null. bind fills the
 * fields, and the returned unbinder's unbind clears them only once.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class ActivityDetailFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.injoy.ActivityDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The quoted field
    // name is used only in failure messages, and castView checks the view against the field's
    // type.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.base_layout, "field 'mBaseLayout'");
    target.mBaseLayout = finder.castView(view, R.id.base_layout, "field 'mBaseLayout'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.injoy.ActivityDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mBaseLayout = null;
      target.mLoadingView = null;
    }
  }
}
