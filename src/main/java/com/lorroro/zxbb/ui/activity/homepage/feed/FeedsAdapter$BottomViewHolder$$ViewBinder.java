/*
 * Binds the single footer text view of FeedsAdapter.BottomViewHolder and returns an Unbinder that
 * clears it again. bind does the required lookup and cast. unbind can run only once because it
 * nulls its stored holder afterwards.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FeedsAdapter$BottomViewHolder$$ViewBinder<T extends FeedsAdapter.BottomViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The lookup is required, so a footer layout without normalTime fails here instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedsAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.normalTime = null;
    }
  }
}
