/*
 * Binds the choose-idea-book fragment's views from a source by id and attaches debounced click
 * listeners to the add-book frame and the back icon, both forwarding to the fragment's onClick. A
 * missing required view fails the bind, and the description string says which field or method
 * needed it. The returned InnerUnbinder keeps the two clickable views so unbind can detach their
 * listeners after the fragment's fields are cleared. Unbinding works only once.
 */
package com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class ChooseIdeaBookFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook.ChooseIdeaBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can record each clickable view as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.flAddIdeaBook, "field 'flAddIdeaBook' and method 'onClick'");
    target.flAddIdeaBook = finder.castView(view, R.id.flAddIdeaBook, "field 'flAddIdeaBook'");
    // The view is kept here because unbind removes its listener through this reference, not
    // through the fragment field.
    unbinder.flAddIdeaBookView = view;
    // The debouncing listener ignores further taps that arrive before a pending one is handled, so
    // one quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivLeft has no field on the fragment, so this reference is the only one kept for removing its
    // listener.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook.ChooseIdeaBookFragment> implements Unbinder {
    private T target;

    View flAddIdeaBookView;

    View ivLeftView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared at the end of the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvIdeaBook = null;
      target.loadingView = null;
      // Both clickable views were stored during bind, so this assumes bind finished.
      flAddIdeaBookView.setOnClickListener(null);
      target.flAddIdeaBook = null;
      ivLeftView.setOnClickListener(null);
    }
  }
}
