/*
 * Binds the two header TextViews of HotAndTimeViewHolder by looking up tv_1 and tv_2 in the source
 * and casting them into the holder's fields. It returns an unbinder that nulls those same fields.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class HotAndTimeViewHolder$$ViewBinder<T extends HotAndTimeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing, and the quoted field name goes into that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'hotView'");
    target.hotView = finder.castView(view, R.id.tv_1, "field 'hotView'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.tv_2, "field 'timeView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HotAndTimeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.hotView = null;
      target.timeView = null;
    }
  }
}
