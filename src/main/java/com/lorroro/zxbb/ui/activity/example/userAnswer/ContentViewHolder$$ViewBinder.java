/*
 * Butter Knife view binder for the userAnswer ContentViewHolder. bind() finds each required view
 * by id in the source, casts it to the field's type and assigns it to the holder. It returns an
 * unbinder that later nulls the same twelve fields. Each id must exist in the holder's layout, and
 * each pair must mirror the holder's @BindView annotations, including the tv3/dateView and v3/v
 * date-row pair.
 */
package com.lorroro.zxbb.ui.activity.example.userAnswer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ContentViewHolder$$ViewBinder<T extends ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and captures the target. It is returned only after all twelve
    // assignments succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, naming the field in the error
    // through the description string.
    view = finder.findRequiredView(source, R.id.example_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.example_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.example_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.example_content, "field 'contentTextView'");
    // baseView and v are plain View fields, so their found views are stored without a cast.
    view = finder.findRequiredView(source, R.id.layout, "field 'baseView'");
    target.baseView = view;
    view = finder.findRequiredView(source, R.id.example_praise_num, "field 'praiseNumTextView'");
    target.praiseNumTextView = finder.castView(view, R.id.example_praise_num, "field 'praiseNumTextView'");
    view = finder.findRequiredView(source, R.id.example_answer_num, "field 'answerNumTextView'");
    target.answerNumTextView = finder.castView(view, R.id.example_answer_num, "field 'answerNumTextView'");
    view = finder.findRequiredView(source, R.id.example_date, "field 'dataTextView'");
    target.dataTextView = finder.castView(view, R.id.example_date, "field 'dataTextView'");
    view = finder.findRequiredView(source, R.id.name1, "field 'praiseTextView'");
    target.praiseTextView = finder.castView(view, R.id.name1, "field 'praiseTextView'");
    view = finder.findRequiredView(source, R.id.name2, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.name2, "field 'commentTextView'");
    view = finder.findRequiredView(source, R.id.example_collect_num, "field 'answerCollectNum'");
    target.answerCollectNum = finder.castView(view, R.id.example_collect_num, "field 'answerCollectNum'");
    view = finder.findRequiredView(source, R.id.name3, "field 'collectTextView'");
    target.collectTextView = finder.castView(view, R.id.name3, "field 'collectTextView'");
    // dateView and v belong to the date row whose visibility initViewHolder toggles, so both must
    // bind even when the date is hidden.
    view = finder.findRequiredView(source, R.id.tv3, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.tv3, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.v3, "field 'v'");
    target.v = view;
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind() call throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target releases the holder and makes any later unbind() call throw.
      target = null;
    }

    /**
     * Must clear every field assigned in bind(), dateView and v included, or those views stay
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.titleTextView = null;
      target.contentTextView = null;
      target.baseView = null;
      target.praiseNumTextView = null;
      target.answerNumTextView = null;
      target.dataTextView = null;
      target.praiseTextView = null;
      target.commentTextView = null;
      target.answerCollectNum = null;
      target.collectTextView = null;
      target.dateView = null;
      target.v = null;
    }
  }
}
