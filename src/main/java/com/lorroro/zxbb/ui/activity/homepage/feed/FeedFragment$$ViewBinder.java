/*
 * Binds FeedFragment's view fields from its layout and routes clicks on six views to the
 * fragment's single onClick(View). bind looks up each required view through the Finder, casts it
 * to the field's type, and stores each clickable view in an InnerUnbinder so its listener can be
 * detached later. The returned Unbinder clears those fields and listeners once; a second unbind
 * call throws IllegalStateException because the stored target is nulled after the first.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class FeedFragment$$ViewBinder<T extends FeedFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method, and it goes into the error raised when the
    // id is absent from source.
    view = finder.findRequiredView(source, R.id.ivMessage, "field 'ivMessage'");
    target.ivMessage = (ImageView) finder.castView(view, R.id.ivMessage, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = (TextView) finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.tvNewFeedCount, "field 'tvNewFeedCount' and method 'onClick'");
    target.tvNewFeedCount = (TextView) finder.castView(view, R.id.tvNewFeedCount, "field 'tvNewFeedCount'");
    // The raw view is kept so unbind can remove its click listener after the target's fields have
    // been nulled.
    unbinder.tvNewFeedCountView = view;
    // The debouncing listener drops repeated clicks, then forwards the clicked view to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flMessage, "field 'flMessage' and method 'onClick'");
    target.flMessage = (FrameLayout) finder.castView(view, R.id.flMessage, "field 'flMessage'");
    unbinder.flMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvFeedFilter, "field 'tvFeedFilter' and method 'onClick'");
    target.tvFeedFilter = (TextView) finder.castView(view, R.id.tvFeedFilter, "field 'tvFeedFilter'");
    unbinder.tvFeedFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sub_notify, "field 'ivSubNotify'");
    // ivSubNotify is declared as a plain View, so it is assigned without a cast.
    target.ivSubNotify = view;
    view = finder.findRequiredView(source, R.id.ib_triangle, "field 'ibTriangle' and method 'onClick'");
    target.ibTriangle = (ImageButton) finder.castView(view, R.id.ib_triangle, "field 'ibTriangle'");
    unbinder.ibTriangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSubscribe and iv_search have no field; only a listener is attached, and the view is kept
    // for unbinding.
    view = finder.findRequiredView(source, R.id.ivSubscribe, "method 'onClick'");
    unbinder.ivSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the views whose listeners must be detached; the target reference
   * is the guard against a double unbind.
   */
  protected static class InnerUnbinder<T extends FeedFragment> implements Unbinder {
    private T target;

    View tvNewFeedCountView;

    View flMessageView;

    View tvFeedFilterView;

    View ibTriangleView;

    View ivSubscribeView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so the null check and the clearing of target always run around the
     * overridable unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind and removes every listener set there; the two views without
     * fields only lose their listeners.
     */
    protected void unbind(T target) {
      target.ivMessage = null;
      target.tvMsgCount = null;
      tvNewFeedCountView.setOnClickListener(null);
      target.tvNewFeedCount = null;
      flMessageView.setOnClickListener(null);
      target.flMessage = null;
      target.rvFeeds = null;
      target.swipeRefresh = null;
      target.loadingView = null;
      tvFeedFilterView.setOnClickListener(null);
      target.tvFeedFilter = null;
      target.ivSubNotify = null;
      ibTriangleView.setOnClickListener(null);
      target.ibTriangle = null;
      ivSubscribeView.setOnClickListener(null);
      ivSearchView.setOnClickListener(null);
    }
  }
}
