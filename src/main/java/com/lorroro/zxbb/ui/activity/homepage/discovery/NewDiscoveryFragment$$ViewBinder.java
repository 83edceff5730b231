/*
 * Looks up the fragment's search hint, discovery list and pull-to-refresh views inside a source
 * view, stores them in the fragment's fields, and sends debounced clicks on the search hint and
 * search icon to the fragment's onClick. bind returns an InnerUnbinder that keeps both clicked
 * views, so that unbind can later remove their listeners and null the fields. Unbinding can happen
 * once; a second call throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;

@SuppressWarnings("ALL")
public class NewDiscoveryFragment$$ViewBinder<T extends NewDiscoveryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded in it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSearchHint, "field 'tvSearchHint' and method 'onClick'");
    target.tvSearchHint = finder.castView(view, R.id.tvSearchHint, "field 'tvSearchHint'");
    unbinder.tvSearchHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvDiscovery, "field 'rvDiscovery'");
    target.rvDiscovery = finder.castView(view, R.id.rvDiscovery, "field 'rvDiscovery'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    // The search icon has no field on the fragment, so the unbinder's reference is the only way to
    // clear its listener later.
    view = finder.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder with a different unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewDiscoveryFragment> implements Unbinder {
    private T target;

    View tvSearchHintView;

    View ivSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both listeners, whose anonymous classes hold the fragment, and clears the three
     * bound fields.
     */
    protected void unbind(T target) {
      tvSearchHintView.setOnClickListener(null);
      target.tvSearchHint = null;
      target.rvDiscovery = null;
      target.swipeRefresh = null;
      ivSearchView.setOnClickListener(null);
    }
  }
}
