/*
 * Butter Knife view binder for FavoriteListAdapter.ContentViewHolder. bind() looks up each
 * required view by id in the source, casts it to the field's type and stores it in the holder. It
 * returns an unbinder that later nulls those same fields. The id-to-field pairs must match the
 * @BindView annotations on the holder and the views in its inflated layout.
 */
package com.lorroro.zxbb.ui.activity.example.favoriteList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FavoriteListAdapter$ContentViewHolder$$ViewBinder<T extends FavoriteListAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and captures the target. It is returned only after
    // all ten fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error. A layout without example_title therefore stops binding here
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.example_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.example_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.example_content, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.example_content, "field 'contentTextView'");
    // baseView is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.layout, "field 'baseView'");
    target.baseView = view;
    view = finder.findRequiredView(source, R.id.example_praise_num, "field 'praiseNumTextView'");
    target.praiseNumTextView = finder.castView(view, R.id.example_praise_num, "field 'praiseNumTextView'");
    view = finder.findRequiredView(source, R.id.example_answer_num, "field 'answerNumTextView'");
    target.answerNumTextView = finder.castView(view, R.id.example_answer_num, "field 'answerNumTextView'");
    view = finder.findRequiredView(source, R.id.example_date, "field 'dataTextView'");
    target.dataTextView = finder.castView(view, R.id.example_date, "field 'dataTextView'");
    // The generic ids name1, name2 and name3 feed the praise, comment and collect label fields. A
    // layout change to those ids must be mirrored here.
    view = finder.findRequiredView(source, R.id.name1, "field 'praiseTextView'");
    target.praiseTextView = finder.castView(view, R.id.name1, "field 'praiseTextView'");
    view = finder.findRequiredView(source, R.id.name2, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.name2, "field 'commentTextView'");
    view = finder.findRequiredView(source, R.id.example_collect_num, "field 'answerCollectNum'");
    target.answerCollectNum = finder.castView(view, R.id.example_collect_num, "field 'answerCollectNum'");
    view = finder.findRequiredView(source, R.id.name3, "field 'collectTextView'");
    target.collectTextView = finder.castView(view, R.id.name3, "field 'collectTextView'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass binder can return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FavoriteListAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target drops the unbinder's reference to the holder and arms the check above.
      target = null;
    }

    /**
     * Must null every field assigned in bind(). A field bound there but missed here would keep its
     * view referenced after unbinding.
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
    }
  }
}
