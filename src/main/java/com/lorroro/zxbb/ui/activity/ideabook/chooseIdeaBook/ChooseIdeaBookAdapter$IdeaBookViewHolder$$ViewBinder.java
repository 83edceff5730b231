/*
 * Binds the cover image, the collected marker and the name text of an idea book row by id, and
 * returns an unbinder that nulls all three. findRequiredView fails when a view is absent, and
 * castView fails when it is not of the field's type. The unbinder holds the row until unbind is
 * called, and it may be called only once.
 */
package com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ChooseIdeaBookAdapter$IdeaBookViewHolder$$ViewBinder<T extends ChooseIdeaBookAdapter.IdeaBookViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivIdeaBookCover, "field 'ivIdeaBookCover'");
    target.ivIdeaBookCover = finder.castView(view, R.id.ivIdeaBookCover, "field 'ivIdeaBookCover'");
    view = finder.findRequiredView(source, R.id.tvCollected, "field 'tvCollected'");
    target.tvCollected = finder.castView(view, R.id.tvCollected, "field 'tvCollected'");
    view = finder.findRequiredView(source, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    target.tvIdeaBookName = finder.castView(view, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that resets further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseIdeaBookAdapter.IdeaBookViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on repeat calls, because the reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIdeaBookCover = null;
      target.tvCollected = null;
      target.tvIdeaBookName = null;
    }
  }
}
