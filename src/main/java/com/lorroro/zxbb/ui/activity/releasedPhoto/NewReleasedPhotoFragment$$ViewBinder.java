/*
 * Wires the fragment's five view fields to views found by id in the given source, and returns an
 * unbinder that later clears them. bind looks up each view as required and casts it to the field's
 * type. The inner unbinder holds the target until unbind is called once, then nulls the same five
 * fields.
 */
package com.lorroro.zxbb.ui.activity.releasedPhoto;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class NewReleasedPhotoFragment$$ViewBinder<T extends NewReleasedPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the returned object already holds the target; a subclass can override
    // createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing view is reported here instead of surfacing later as a null field.
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.vh_tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRright'");
    target.mVhTvRright = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRright'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewReleasedPhotoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind filled, so the fragment keeps no references to its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.titleView = null;
      target.mVhTvRright = null;
      target.swipeLayout = null;
      target.recyclerView = null;
      target.loadingView = null;
    }
  }
}
