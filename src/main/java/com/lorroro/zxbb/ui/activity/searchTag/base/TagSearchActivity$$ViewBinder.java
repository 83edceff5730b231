/*
 * Butter Knife binder for the tag search activity. bind looks up the activity's loading view by
 * id, assigns it to the activity's field and returns an unbinder that holds the activity. Calling
 * unbind on that unbinder clears the field and drops the reference. A second unbind call throws.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class TagSearchActivity$$ViewBinder<T extends TagSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id; the field description string
    // is used only in that error message.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TagSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The subclass hook clears the fields first. The reference is then nulled, which makes the
      // check above reject a repeated unbind.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.loadingView = null;
    }
  }
}
