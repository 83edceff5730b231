/*
 * Binds PhotoFragment's view fields from a layout source and routes clicks on three of them to the
 * fragment's onClick. bind looks up each id through the Finder, casts the view to the field's type
 * and assigns it. The three clickable views are also kept on the returned InnerUnbinder. That lets
 * unbind detach their listeners before it nulls every bound field, and a given unbinder can be
 * used only once.
 */
package com.lorroro.zxbb.ui.activity.photo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class PhotoFragment$$ViewBinder<T extends PhotoFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description if the id is absent,
   * so the layout and the fragment's fields must stay in step.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Stored so unbind can clear this view's listener later; views without listeners, such as
    // vhTvTitle, are not kept on the unbinder.
    unbinder.ivBackView = view;
    // The debouncing listener forwards clicks to doClick; all three clickable views share
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onClick'");
    target.tvBig = finder.castView(view, R.id.tv_big, "field 'tvBig'");
    unbinder.tvBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // This field is a plain View, so no cast is needed.
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = finder.castView(view, R.id.tv_small, "field 'tvSmall'");
    unbinder.tvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choice, "field 'rlChoice'");
    target.rlChoice = finder.castView(view, R.id.rl_choice, "field 'rlChoice'");
    view = finder.findRequiredView(source, R.id.list_pic, "field 'listPic'");
    target.listPic = finder.castView(view, R.id.list_pic, "field 'listPic'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.article_tv_num, "field 'num'");
    target.num = finder.castView(view, R.id.article_tv_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three listener-carrying views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PhotoFragment> implements Unbinder {
    private T target;

    View ivBackView;
    View tvBigView;
    View tvSmallView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before fields are nulled so the views can no longer call back into
     * the fragment.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.vhTvTitle = null;
      tvBigView.setOnClickListener(null);
      target.tvBig = null;
      target.view = null;
      tvSmallView.setOnClickListener(null);
      target.tvSmall = null;
      target.rlChoice = null;
      target.listPic = null;
      target.rlRefresh = null;
      target.num = null;
      target.loading = null;
    }
  }
}
