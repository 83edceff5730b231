/*
 * Binds the footer holder's one TextView, found by the id normalTime in the given source, and
 * returns an unbinder that later sets that field back to null.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class MsgDetailsAdapter$BottomViewHolder$$ViewBinder<T extends MsgDetailsAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at once with the quoted field name if the layout has no normalTime
    // view.
    view = finder.findRequiredView(source, R.id.normalTime, "field 'mNormalTime'");
    target.mNormalTime = finder.castView(view, R.id.normalTime, "field 'mNormalTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MsgDetailsAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind clears its own target after the first call, so a second call throws instead of
      // touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNormalTime = null;
    }
  }
}
