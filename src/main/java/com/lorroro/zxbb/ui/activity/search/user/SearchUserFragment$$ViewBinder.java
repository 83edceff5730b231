/*
 * Binds the fragment's list and loadingView from the source view. Each is looked up as a required
 * view and cast to its field type, BetterRecyclerView and HHZLoadingView, and the method returns
 * an unbinder that holds the fragment. The unbinder nulls both fields when it is called.
 */
package com.lorroro.zxbb.ui.activity.search.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class SearchUserFragment$$ViewBinder<T extends SearchUserFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    //noinspection Restricted
    target.list = (BetterRecyclerView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    //noinspection Restricted
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchUserFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbinding makes this one-shot, so a repeated call throws
      // IllegalStateException instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      //noinspection Restricted
      target.list = null;
      //noinspection Restricted
      target.loadingView = null;
    }
  }
}
