/*
 * Connects the fragment's annotated view fields to views looked up by id in a root, and sends
 * back-button clicks to the fragment's onClick. bind fills each field through the Finder, which
 * fails if a required view is absent or of the wrong type. It returns an InnerUnbinder that keeps
 * the back button so that button's listener can be removed later. unbind may run only once per
 * binding.
 */
package com.lorroro.zxbb.ui.activity.example.userFollow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class UserFollowFragment$$ViewBinder<T extends UserFollowFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = (HHZLoadingView) finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    // One lookup serves both the imageView field and the click method, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageView' and method 'onClick'");
    target.imageView = (ImageView) finder.castView(view, R.id.iv_back, "field 'imageView'");
    // The view is kept here so that unbind can still remove the listener after the target's field
    // has been set to null.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titlebarTextView'");
    target.titlebarTextView = (TextView) finder.castView(view, R.id.example_titlebar_title, "field 'titlebarTextView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    target.titlebarNumTextView = (TextView) finder.castView(view, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can supply an unbinder that clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserFollowFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rvFeeds = null;
      target.hhzLoadingView = null;
      // Clearing the listener drops the anonymous listener's reference back to the fragment.
      ivBackView.setOnClickListener(null);
      target.imageView = null;
      target.titlebarTextView = null;
      target.titlebarNumTextView = null;
    }
  }
}
