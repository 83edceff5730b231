/*
 * Looks up every view that MergeDetailsFragment needs in a source by resource id, casts each one
 * to its field's declared type and stores it on the fragment, then returns an unbinder that later
 * clears those same fields. bind has to run before the fragment reads any of these fields. The
 * returned unbinder works once, because it drops its target after the first unbind.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class MergeDetailsFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.message.MergeDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target. createUnbinder is protected,
    // so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the source has no view with this id, and the third argument
    // names the field in that error. A layout that lacks any of these ids therefore stops bind
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    // castView checks that the view is of the field's type, such as ImageView here, and reports
    // the same field description when it is not.
    target.mVhIvBack = (ImageView) finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = (TextView) finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'");
    target.mTvSmallTitle = (TextView) finder.castView(view, R.id.tv_small_title, "field 'mTvSmallTitle'");
    view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    target.mLlAggreagtion = (LinearLayout) finder.castView(view, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'");
    target.mVhIvNote = (ImageView) finder.castView(view, R.id.vh_iv_note, "field 'mVhIvNote'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'");
    target.mVhIvRight = (ImageView) finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'");
    target.mVhTvRight = (TextView) finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'");
    target.mVhIvShare = (ImageView) finder.castView(view, R.id.vh_iv_share, "field 'mVhIvShare'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
    target.mViewHead = (RelativeLayout) finder.castView(view, R.id.view_head, "field 'mViewHead'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = (HhzRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The caller must keep this unbinder, because it is the only way to clear the references
    // stored above.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment only between bind and the first unbind call.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.message.MergeDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled is what makes the unbinder usable only
      // once.
      this.target = null;
    }

    /**
     * Nulls exactly the thirteen fields assigned in bind. Any view binding added to bind needs a
     * matching line here, or that view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mTvTitle = null;
      target.mTvSmallTitle = null;
      target.mLlAggreagtion = null;
      target.mVhIvNote = null;
      target.mVhIvRight = null;
      target.mVhTvRight = null;
      target.mVhIvShare = null;
      target.mViewHead = null;
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.loadingView = null;
    }
  }
}
