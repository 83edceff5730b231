/*
 * Binds the footer holder's normalTime text view from a view hierarchy and returns an unbinder
 * that clears it again. bind looks up the required view by id, casts it to the field's type and
 * stores it on the target, and the returned unbinder later sets that field back to null.
 */
package com.lorroro.zxbb.ui.activity.search.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchGuideAdapter$BottomViewHolder$$ViewBinder<T extends SearchGuideAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchGuideAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here, because the target reference is dropped
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.normalTime = null;
    }
  }
}
