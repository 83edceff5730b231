/*
 * Butter Knife binding for MsgNumFragment. bind finds each of thirteen view ids in the source,
 * casts each view to its field's type and stores it on the target. It then returns an unbinder
 * that keeps the target. That unbinder later nulls the same thirteen fields and works only once. A
 * second unbind throws instead of repeating.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

@SuppressWarnings("all")
public class MsgNumFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.message.MsgNumFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it is dropped if a required view is missing and a
    // lookup throws.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description goes into the error the finder raises when this id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'");
    target.mTvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'mTvSmallTitle'");
    view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    target.mLlAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'");
    target.mVhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'mVhIvNote'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'");
    target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'");
    target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'");
    target.mVhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'mVhIvShare'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
    target.mViewHead = finder.castView(view, R.id.view_head, "field 'mViewHead'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound target until unbind; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.message.MsgNumFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails loudly here and does not silently do nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the fragment alive and marks the
      // bindings as cleared.
      target = null;
    }

    /**
     * This must clear every field that bind sets; a field set there but not cleared here would
     * keep its view referenced after unbinding.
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
