/*
 * Binds the footer holder's normalTime TextView by looking it up in the source through the Finder
 * and casting it, then returns an unbinder that keeps the holder. Calling unbind clears the field
 * and drops the holder, so the bindings can be released only once.
 */
package com.lorroro.zxbb.ui.activity.search.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchUserAdapter$BottomViewHolder$$ViewBinder<T extends SearchUserAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    //noinspection Restricted
    target.normalTime = (TextView) finder.castView(view, R.id.normalTime, "field 'normalTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchUserAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      //noinspection Restricted
      target.normalTime = null;
    }
  }
}
