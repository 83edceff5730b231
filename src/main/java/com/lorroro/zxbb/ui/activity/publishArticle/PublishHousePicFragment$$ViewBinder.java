/*
 * Binds the fragment's rvSpace and loadingView fields to the views with those ids in the given
 * source. It returns an unbinder that later sets both fields back to null.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class PublishHousePicFragment$$ViewBinder<T extends PublishHousePicFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.rvSpace, "field 'rvSpace'");
    target.rvSpace = finder.castView(view, R.id.rvSpace, "field 'rvSpace'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Being protected, a subclass binder can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PublishHousePicFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvSpace = null;
      target.loadingView = null;
    }
  }
}
