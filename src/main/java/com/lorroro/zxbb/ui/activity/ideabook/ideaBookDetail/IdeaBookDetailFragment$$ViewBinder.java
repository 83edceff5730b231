/*
 * Binds the idea book detail fragment's layout views to its fields by id and sends taps on ivLeft,
 * ivClose, ivRight, tvDelete and tvAddToOtherIdeabook to the fragment's single onClick method.
 * bind fills the fields one after another and records each clickable view on the unbinder it
 * returns. That unbinder later removes those five listeners and nulls every bound field. It works
 * once only: a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

/**
 * The bound T extends IdeaBookDetailFragment, so the binder accepts that fragment or any subclass
 * of it.
 */
public class IdeaBookDetailFragment$$ViewBinder<T extends IdeaBookDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup because each clickable view is stored on it as soon
    // as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and the text names the field
    // (and any click method) in that error. An id missing from the layout therefore fails here,
    // not later when the field is used.
    view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    // castView returns the view as the field's declared type, which here is HhzRecyclerView. The
    // same id and field text are passed so that a wrong type reports the same field.
    target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.rlEditMode, "field 'rlEditMode'");
    target.rlEditMode = finder.castView(view, R.id.rlEditMode, "field 'rlEditMode'");
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The view is kept on the unbinder so unbind can clear its listener by this reference, since
    // target.ivLeft is set to null in the same pass.
    unbinder.ivLeftClickView = view;
    // A DebouncingOnClickListener collapses rapid repeated taps into one doClick call. Every
    // clickable view forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
    target.tvSelectPhotoCount = finder.castView(view, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    unbinder.ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    unbinder.ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    target.tvIdeaBookName = finder.castView(view, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
    target.tvIdeaBookDesc = finder.castView(view, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    unbinder.tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook' and method 'onClick'");
    target.tvAddToOtherIdeabook = finder.castView(view, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook'");
    unbinder.tvAddToOtherIdeabookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewHead is declared as a plain View, so the found view is assigned directly with no
    // castView.
    target.viewHead = finder.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    return unbinder;
  }

  /**
   * This is an overridable hook. A subclass binder can return its own InnerUnbinder to clear extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder holds the target plus the five views that got click listeners, and it clears all
   * of them together.
   */
  protected static class InnerUnbinder<T extends IdeaBookDetailFragment> implements Unbinder {
    private T target;

    View ivLeftClickView;

    View ivCloseClickView;

    View ivRightClickView;

    View tvDeleteClickView;

    View tvAddToOtherIdeabookClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind. A second call therefore fails here instead of
      // touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the saved view, not through the fragment field, which may
     * already be nulled. Every field bound in bind is set to null here.
     */
    protected void unbind(T target) {
      target.rvIdeaBook = null;
      target.loadingView = null;
      target.rlEditMode = null;
      ivLeftClickView.setOnClickListener(null);
      target.ivLeft = null;
      target.tvTitle = null;
      target.tvSelectPhotoCount = null;
      ivCloseClickView.setOnClickListener(null);
      target.ivClose = null;
      ivRightClickView.setOnClickListener(null);
      target.ivRight = null;
      target.tvIdeaBookName = null;
      target.tvPhotoCount = null;
      target.tvIdeaBookDesc = null;
      tvDeleteClickView.setOnClickListener(null);
      target.tvDelete = null;
      tvAddToOtherIdeabookClickView.setOnClickListener(null);
      target.tvAddToOtherIdeabook = null;
      target.viewHead = null;
      target.tvUserName = null;
    }
  }
}
