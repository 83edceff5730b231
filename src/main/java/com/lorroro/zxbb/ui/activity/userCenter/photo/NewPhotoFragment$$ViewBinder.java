/*
 * Binds six views from the fragment's inflated layout into its fields, and returns an unbinder
 * that clears them again. bind looks up each id in source and casts the view to the field's type.
 * The unbinder keeps the target until unbind is called.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

@SuppressWarnings("unchecked")
public class NewPhotoFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.userCenter.photo.NewPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target. The lookups below then fill the same
    // fragment instance.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into that error. castView then casts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.list_pic, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_pic, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass of the binder can supply its own InnerUnbinder.
   */
  protected NewPhotoFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new NewPhotoFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.userCenter.photo.NewPhotoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The second and later calls throw, because the first call nulls target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the fragment reachable.
      target = null;
    }

    /**
     * This clears exactly the six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.ivBack = null;
      target.vhTvTitle = null;
      target.mRecyclerView = null;
      target.rlRefresh = null;
      target.num = null;
      target.loading = null;
    }
  }
}
