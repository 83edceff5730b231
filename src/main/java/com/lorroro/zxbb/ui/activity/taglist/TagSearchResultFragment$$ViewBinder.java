/*
 * Binds each annotated view field of TagSearchResultFragment by looking up its required view in
 * the source and casting it to the field's type. It also routes fab clicks to target.onClick
 * through a debouncing listener. bind returns an InnerUnbinder that keeps the target and the fab
 * view. Its unbind nulls every bound field and detaches the fab's listener, and it can run only
 * once.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class TagSearchResultFragment$$ViewBinder<T extends TagSearchResultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it can record the fab view while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is a required one; the description string names the field so that a missing id
    // can be reported against it.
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
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // This description names both the field and the click method, because the fab view serves both
    // roles.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    // The fab view is kept so that unbind can later remove the click listener from it.
    unbinder.fabView = view;
    // A debouncing listener is used so that rapid repeated taps on the fab collapse into one call
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TagSearchResultFragment> implements Unbinder {
    /**
     * It is set to null after the first unbind and also serves as the already-unbound flag.
     */
    private T target;

    View fabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected here instead of touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference keeps the unbinder from holding on to the fragment.
      target = null;
    }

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
      target.mSwipeRefresh = null;
      // The listener is removed through the saved fabView rather than target.mFab, which is nulled
      // on the next line.
      fabView.setOnClickListener(null);
      target.mFab = null;
      target.mLoadingView = null;
      target.mRecycleView = null;
    }
  }
}
