/*
 * ButterKnife binder for BottomViewHolder. It looks up three required child views by id, casts
 * each one to its field's type and stores it in the holder's package-private fields. It returns an
 * unbinder that later sets those same fields back to null, exactly once.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class BottomViewHolder$$ViewBinder<T extends BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and keeps the target so its fields can be cleared
    // later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A required view missing from source makes the bind fail, and the quoted field description
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
    view = finder.findRequiredView(source, R.id.loadAnimationView, "field 'loadAnimationView'");
    target.loadAnimationView = finder.castView(view, R.id.loadAnimationView, "field 'loadAnimationView'");
    view = finder.findRequiredView(source, R.id.emptyData, "field 'emptyData'");
    target.emptyData = finder.castView(view, R.id.emptyData, "field 'emptyData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.normalTime = null;
      target.loadAnimationView = null;
      target.emptyData = null;
    }
  }
}
