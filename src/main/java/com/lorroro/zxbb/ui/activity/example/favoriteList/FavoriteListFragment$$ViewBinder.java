/*
 * Looks up each view the fragment needs by its resource id, casts it to the field's type and
 * stores it on the fragment. It also routes the back button's clicks to the fragment's onClick. It
 * returns an unbinder that later nulls those fields and detaches that click listener. bind must
 * run before any of the fields are read, and the unbinder can be used only once.
 */
package com.lorroro.zxbb.ui.activity.example.favoriteList;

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

public class FavoriteListFragment$$ViewBinder<T extends FavoriteListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so it can hold on to the back button view, which is needed later
    // to clear its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // the layout, so every field below ends up non-null.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.iv_back, "field 'imageView'");
    // This reference exists only so unbind can remove the click listener from the same view
    // instance.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titlebarTextView'");
    target.titlebarTextView = finder.castView(view, R.id.example_titlebar_title, "field 'titlebarTextView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    target.titlebarNumTextView = finder.castView(view, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteListFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rvFeeds = null;
      target.hhzLoadingView = null;
      // Removing the listener stops the view from holding the anonymous listener, which captures
      // the fragment.
      ivBackView.setOnClickListener(null);
      target.imageView = null;
      target.titlebarTextView = null;
      target.titlebarNumTextView = null;
    }
  }
}
