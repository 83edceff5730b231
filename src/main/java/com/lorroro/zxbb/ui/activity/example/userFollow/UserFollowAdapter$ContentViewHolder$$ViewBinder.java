/*
 * Butter Knife binder that fills the view fields of a UserFollowAdapter.ContentViewHolder from its
 * item view and returns an Unbinder that nulls them again. bind looks up each id, casts it where
 * the field is a TextView and stores it on the target. InnerUnbinder keeps the target until unbind
 * is called, and may be called only once.
 */
package com.lorroro.zxbb.ui.activity.example.userFollow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class UserFollowAdapter$ContentViewHolder$$ViewBinder<T extends UserFollowAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent. The quoted field name is used only in that
    // error message.
    view = finder.findRequiredView(source, R.id.example_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.example_title, "field 'titleTextView'");
    // baseView and v are plain View fields, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.layout, "field 'baseView'");
    target.baseView = view;
    view = finder.findRequiredView(source, R.id.name1, "field 'followTextView'");
    target.followTextView = finder.castView(view, R.id.name1, "field 'followTextView'");
    view = finder.findRequiredView(source, R.id.example_praise_num, "field 'followNumTextView'");
    target.followNumTextView = finder.castView(view, R.id.example_praise_num, "field 'followNumTextView'");
    view = finder.findRequiredView(source, R.id.example_answer_num, "field 'answerNumTextView'");
    target.answerNumTextView = finder.castView(view, R.id.example_answer_num, "field 'answerNumTextView'");
    view = finder.findRequiredView(source, R.id.example_date, "field 'dataTextView'");
    target.dataTextView = finder.castView(view, R.id.example_date, "field 'dataTextView'");
    view = finder.findRequiredView(source, R.id.v3, "field 'v'");
    target.v = view;
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserFollowAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the one-shot check cannot be bypassed. Subclasses extend the
     * protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second unbind call throws rather than passing on silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference frees the holder and marks the bindings as cleared for the check
      // above.
      target = null;
    }

    /**
     * Every field set in bind is reset here. A field added to one list must be added to the other.
     */
    protected void unbind(T target) {
      target.titleTextView = null;
      target.baseView = null;
      target.followTextView = null;
      target.followNumTextView = null;
      target.answerNumTextView = null;
      target.dataTextView = null;
      target.v = null;
      target.tv3 = null;
    }
  }
}
