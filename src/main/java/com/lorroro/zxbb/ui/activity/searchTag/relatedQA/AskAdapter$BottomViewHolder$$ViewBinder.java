/*
 * Finds the normalTime text view in a bottom view holder, casts it and stores it. It returns an
 * unbinder that later sets the field back to null.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedQA;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class AskAdapter$BottomViewHolder$$ViewBinder<T extends AskAdapter.BottomViewHolder> implements ViewBinder<T> {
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

  protected static class InnerUnbinder<T extends AskAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than doing nothing, because the target reference is dropped
      // after the first call.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * The final unbind() calls this once per binding, and subclasses can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.normalTime = null;
    }
  }
}
