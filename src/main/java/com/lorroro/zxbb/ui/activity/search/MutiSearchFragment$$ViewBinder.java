/*
 * Connects MutiSearchFragment's fields and click handling to views found in an inflated layout,
 * and returns an unbinder that undoes the connections. bind assigns the four view fields and
 * attaches debouncing click listeners to the clear, cancel and search views, all forwarding to the
 * fragment's single onClick. It keeps those three clickable views in the unbinder so their
 * listeners can be removed later, and unbind may run only once per bind.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class MutiSearchFragment$$ViewBinder<T extends MutiSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at once if the layout lacks the id, so a renamed or removed view breaks
    // binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rvSearchMatch, "field 'rvSearchMatch'");
    target.rvSearchMatch = finder.castView(view, R.id.rvSearchMatch, "field 'rvSearchMatch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    unbinder.ivClearView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
    target.linSearchHistoryList = finder.castView(view, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
    view = finder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    unbinder.ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MutiSearchFragment> implements Unbinder {
    private T target;

    View ivClearView;

    View ivCancelView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so a second unbind call throws here instead of touching the
      // fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvSearchMatch = null;
      target.etSearch = null;
      // ivCancel and tvSearch have no fragment field, so the stored views are the only way to
      // reach them when detaching listeners.
      ivClearView.setOnClickListener(null);
      target.ivClear = null;
      target.linSearchHistoryList = null;
      ivCancelView.setOnClickListener(null);
      tvSearchView.setOnClickListener(null);
    }
  }
}
