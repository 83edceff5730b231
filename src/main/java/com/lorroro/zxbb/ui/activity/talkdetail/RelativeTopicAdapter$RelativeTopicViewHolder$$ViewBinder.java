/*
 * Binds the three text views of a related-topic row holder by finding each required view by id and
 * casting it into the holder's field. It returns an unbinder that holds the target until unbind
 * runs once; a second call throws.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class RelativeTopicAdapter$RelativeTopicViewHolder$$ViewBinder<T extends RelativeTopicAdapter.RelativeTopicViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the row, so a
    // layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAnswerCount, "field 'tvAnswerCount'");
    target.tvAnswerCount = finder.castView(view, R.id.tvAnswerCount, "field 'tvAnswerCount'");
    view = finder.findRequiredView(source, R.id.tvAttenCount, "field 'tvAttenCount'");
    target.tvAttenCount = finder.castView(view, R.id.tvAttenCount, "field 'tvAttenCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RelativeTopicAdapter.RelativeTopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind marks the bindings as gone, so a repeated call is
      // rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvAnswerCount = null;
      target.tvAttenCount = null;
    }
  }
}
