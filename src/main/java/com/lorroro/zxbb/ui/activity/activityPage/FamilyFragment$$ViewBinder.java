/*
 * Binds FamilyFragment's layout views to its fields through ButterKnife's Finder and clears them
 * again through the returned Unbinder. bind looks up each view by id, casts it into the matching
 * field on the target, and wires the back button to a debounced call of target.onClick. The back
 * view is kept on the InnerUnbinder so that unbind can detach its click listener. unbind may be
 * called only once, because the target reference is nulled after the first call.
 */
package com.lorroro.zxbb.ui.activity.activityPage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

/**
 * Fills every view field of a FamilyFragment (or subclass) from a source, which ButterKnife.bind
 * passes as the fragment's root view.
 */
public class FamilyFragment$$ViewBinder<T extends FamilyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be recorded on it as soon as that view is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is absent; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    // Only this view gets a listener, so it is the only view the unbinder must remember.
    unbinder.view = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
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
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead = finder.castView(view, R.id.view_head, "field 'viewHead'");
    view = finder.findRequiredView(source, R.id.list_guide, "field 'listGuide'");
    target.listGuide = finder.castView(view, R.id.list_guide, "field 'listGuide'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until unbind, then drops it so a second unbind is rejected.
   */
  protected static class InnerUnbinder<T extends FamilyFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeating it is refused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the back button's listener first, then nulls every bound field so the fragment
     * holds no views after unbind.
     */
    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.tvTitle = null;
      target.tvSmallTitle = null;
      target.llAggreagtion = null;
      target.vhIvNote = null;
      target.vhIvRight = null;
      target.vhTvRight = null;
      target.vhIvShare = null;
      target.viewHead = null;
      target.listGuide = null;
      target.rlRefresh = null;
      target.loadingView = null;
    }
  }
}
