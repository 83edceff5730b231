/*
 * Finds the title, go-link and strip views by id, casts them to their field types and stores them
 * in the holder. bind must run before the holder touches these fields. The unbinder it returns
 * nulls the same three fields and can be used only once.
 */
package com.lorroro.zxbb.ui.activity.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class RollingLanternViewHolder$$ViewBinder<T extends RollingLanternViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first so it holds the target. createUnbinder is overridable for
    // subclasses.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with the field name in the message, rather than surfacing later as a
    // null field.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tvGo, "field 'goView'");
    target.goView = finder.castView(view, R.id.tvGo, "field 'goView'");
    view = finder.findRequiredView(source, R.id.rolling_lantern, "field 'rollingView'");
    target.rollingView = finder.castView(view, R.id.rolling_lantern, "field 'rollingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RollingLanternViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so any second call raises IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set.
     */
    protected void unbind(T target) {
      target.titleView = null;
      target.goView = null;
      target.rollingView = null;
    }
  }
}
