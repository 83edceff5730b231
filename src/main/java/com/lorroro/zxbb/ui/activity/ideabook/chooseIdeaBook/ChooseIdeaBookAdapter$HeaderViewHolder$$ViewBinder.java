/*
 * Binds the header's image view and description text from the inflated header layout by id, and
 * returns an unbinder that nulls both fields. A missing id or wrong view type fails at bind time.
 * Calling unbind a second time throws.
 */
package com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ChooseIdeaBookAdapter$HeaderViewHolder$$ViewBinder<T extends ChooseIdeaBookAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivCollectImg, "field 'ivCollectImg'");
    target.ivCollectImg = finder.castView(view, R.id.ivCollectImg, "field 'ivCollectImg'");
    view = finder.findRequiredView(source, R.id.tvImgDesc, "field 'tvImgDesc'");
    target.tvImgDesc = finder.castView(view, R.id.tvImgDesc, "field 'tvImgDesc'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseIdeaBookAdapter.HeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against double unbinding, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivCollectImg = null;
      target.tvImgDesc = null;
    }
  }
}
