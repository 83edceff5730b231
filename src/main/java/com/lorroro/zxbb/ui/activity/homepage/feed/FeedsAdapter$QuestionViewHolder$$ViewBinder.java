/*
 * Binds the six view fields of FeedsAdapter.QuestionViewHolder, the question row, with a required
 * lookup and cast per resource id. It returns an Unbinder that nulls the same six fields on its
 * single allowed unbind call.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class FeedsAdapter$QuestionViewHolder$$ViewBinder<T extends FeedsAdapter.QuestionViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The question row shares the iv_u_icon and tv_u_name ids with the other feed rows, so the
    // same user-click listener can be wired to each. Every lookup here fails loudly if its id is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvFocusNum, "field 'tvFocusNum'");
    target.tvFocusNum = finder.castView(view, R.id.tvFocusNum, "field 'tvFocusNum'");
    view = finder.findRequiredView(source, R.id.tvAnswerNum, "field 'tvAnswerNum'");
    target.tvAnswerNum = finder.castView(view, R.id.tvAnswerNum, "field 'tvAnswerNum'");
    view = finder.findRequiredView(source, R.id.tvFeedType, "field 'tvFeedType'");
    target.tvFeedType = finder.castView(view, R.id.tvFeedType, "field 'tvFeedType'");

    return unbinder;
  }

  /**
   * This factory is protected, so a subclass can return an unbinder that clears more fields while
   * bind stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedsAdapter.QuestionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivUIcon = null;
      target.tvUName = null;
      target.tvQuestion = null;
      target.tvFocusNum = null;
      target.tvAnswerNum = null;
      target.tvFeedType = null;
    }
  }
}
