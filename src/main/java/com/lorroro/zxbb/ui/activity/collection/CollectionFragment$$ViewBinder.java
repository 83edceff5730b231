/*
 * Wires a CollectionFragment's view fields to views looked up by id in the given source, and
 * routes clicks on the back image to the fragment's onClick. bind returns an InnerUnbinder that
 * remembers the back view. Its unbind detaches that listener and nulls every bound field. Calling
 * unbind a second time throws.
 */
package com.lorroro.zxbb.ui.activity.collection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;

public class CollectionFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.collection.CollectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method that depend on this view.
    // It is used when the required view cannot be found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept on the unbinder because the target's field is nulled during unbind, yet the
    // listener still has to be removed from this view.
    unbinder.ivBackView = view;
    // The debouncing listener filters out repeated clicks that arrive together, so onClick is not
    // fired several times for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listPic'");
    target.listPic = finder.castView(view, R.id.list_pic, "field 'listPic'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.collection.CollectionFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already cleared" flag. It is set to null after the first unbind, so
      // any later call fails here instead of touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // This runs before the fields are nulled and uses the stored view, not target.ivBack, which
      // is cleared on the next line.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.vhTvTitle = null;
      target.listPic = null;
      target.rlRefresh = null;
      target.noData = null;
      target.num = null;
    }
  }
}
