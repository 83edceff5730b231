/*
 * Connects the three view fields of IdeaAdapter.IdeaViewHolder to views looked up by id, and
 * returns an object that later sets them back to null. The returned InnerUnbinder holds the target
 * until its first unbind call, and a repeated call throws.
 */
package com.lorroro.zxbb.ui.activity.userCenter.ideabook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class IdeaAdapter$IdeaViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.userCenter.ideabook.IdeaAdapter.IdeaViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if its id is missing from the source view; castView then converts the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = finder.castView(view, R.id.view_1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.userCenter.ideabook.IdeaAdapter.IdeaViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * All three fields are cleared so the holder no longer holds its views.
     */
    protected void unbind(T target) {
      target.view1 = null;
      target.tvTitle = null;
      target.tvNum = null;
    }
  }
}
