/*
 * Binds the holder's picView to the ivPhoto view with ButterKnife and returns an unbinder that
 * clears that field again; bind must run before unbind, and each unbinder can unbind only once.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class SpecialTopicViewHolder$$ViewBinder<T extends SpecialTopicViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when source has no ivPhoto view, so
    // the layout must contain one.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'picView'");
    target.picView = finder.castView(view, R.id.ivPhoto, "field 'picView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SpecialTopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.picView = null;
    }
  }
}
