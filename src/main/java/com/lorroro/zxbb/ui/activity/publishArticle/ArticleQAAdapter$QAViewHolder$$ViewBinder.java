/*
 * Fills the seven view fields of a Q&A row holder from its item view, in declaration order. Each
 * lookup is required, so a layout lacking any id fails with that field's name. bottomLine is
 * stored without castView because its field type is plain View. The returned Unbinder clears all
 * seven fields once and throws IllegalStateException if called again.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;

public class ArticleQAAdapter$QAViewHolder$$ViewBinder<T extends ArticleQAAdapter.QAViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivQAGo, "field 'ivQAGo'");
    target.ivQAGo = finder.castView(view, R.id.ivQAGo, "field 'ivQAGo'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.swlQa, "field 'swlQa'");
    target.swlQa = finder.castView(view, R.id.swlQa, "field 'swlQa'");
    view = finder.findRequiredView(source, R.id.ivDeleteQa, "field 'ivDeleteQa'");
    target.ivDeleteQa = finder.castView(view, R.id.ivDeleteQa, "field 'ivDeleteQa'");
    view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    // The field is a plain View, so the found view is assigned as is with no cast.
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.llQA, "field 'llQA'");
    target.llQA = finder.castView(view, R.id.llQA, "field 'llQA'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleQAAdapter.QAViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target shows the bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field bound above is nulled here, so no view stays referenced by the holder after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ivQAGo = null;
      target.tvQuestion = null;
      target.tvAnswer = null;
      target.swlQa = null;
      target.ivDeleteQa = null;
      target.bottomLine = null;
      target.llQA = null;
    }
  }
}
