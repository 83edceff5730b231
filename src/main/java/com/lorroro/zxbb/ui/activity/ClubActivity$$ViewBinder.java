/*
 * Connects each view-holding field of ClubActivity to the view with the matching id in the given
 * source. It also wires two clickable views, the back image and the action view, to the activity's
 * onClick. It returns an unbinder that keeps those two clickable views so their listeners can be
 * removed later. When the unbinder is released it clears every field; it can be released only
 * once.
 */
package com.lorroro.zxbb.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class ClubActivity$$ViewBinder<T extends ClubActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view that gets a click listener can be stored on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text argument names what needs this id, and it appears in the error raised when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.viewVhIvBack = view;
    // Taps are routed through ButterKnife's debouncing listener, so a second tap that comes too
    // soon after the first on any such view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'llAggreagtion'");
    target.llAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'llAggreagtion'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'vhIvNote'");
    target.vhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'vhIvNote'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
    target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
    target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    view = finder.findRequiredView(source, R.id.list_share, "field 'listShare'");
    target.listShare = finder.castView(view, R.id.list_share, "field 'listShare'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // No field holds this view, so the copy stored on the unbinder is the only way to reach it
    // later and remove its listener.
    view = finder.findRequiredView(source, R.id.tv_action, "method 'onClick'");
    unbinder.viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ClubActivity> implements Unbinder {
    /**
     * The target is null once the bindings have been cleared, and unbind checks for that.
     */
    private T target;

    View viewVhIvBack;

    View viewTvAction;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of clearing an activity that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The two listeners are removed through the stored views, since one of them has no field on
     * the target.
     */
    protected void unbind(T target) {
      viewVhIvBack.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.tvTitle = null;
      target.tvSmallTitle = null;
      target.llAggreagtion = null;
      target.vhIvNote = null;
      target.vhIvRight = null;
      target.vhTvRight = null;
      target.vhIvShare = null;
      target.listShare = null;
      target.rlRefresh = null;
      target.loadingView = null;
      viewTvAction.setOnClickListener(null);
    }
  }
}
