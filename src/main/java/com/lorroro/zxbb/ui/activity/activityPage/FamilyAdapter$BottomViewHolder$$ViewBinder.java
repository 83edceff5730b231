/*
 * Binds the footer holder's normalTime TextView and returns an unbinder that clears it again. bind
 * finds the view by R.id.normalTime through the Finder, casts it and assigns it to the holder. It
 * returns an InnerUnbinder that keeps the holder until unbind is called once.
 */
package com.lorroro.zxbb.ui.activity.activityPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FamilyAdapter$BottomViewHolder$$ViewBinder<T extends FamilyAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when no view with this id exists.
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FamilyAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from holding
      // the holder.
      target = null;
    }

    /**
     * Subclasses extend this to null their own fields; the final unbind() calls it before clearing
     * target.
     */
    protected void unbind(T target) {
      target.normalTime = null;
    }
  }
}
