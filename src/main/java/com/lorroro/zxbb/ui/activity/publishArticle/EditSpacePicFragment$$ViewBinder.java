/*
 * Binds the fragment's title, picture list and loading view from the inflated layout and wires the
 * back button to the fragment's onClick. It returns an unbinder that clears those fields and
 * removes the back listener. The unbinder works once: after unbind it drops its target, so a
 * second call throws.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class EditSpacePicFragment$$ViewBinder<T extends EditSpacePicFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    EditSpacePicFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names this description when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rvSpacePic, "field 'rvSpacePic'");
    target.rvSpacePic = finder.castView(view, R.id.rvSpacePic, "field 'rvSpacePic'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept on the unbinder because unbind has to remove this listener later.
    unbinder.ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers only one back
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditSpacePicFragment> implements Unbinder {
      private T target;

      View ivBackView;

      protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes a repeated unbind fail through the null check above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.rvSpacePic = null;
      target.loadingView = null;

      ivBackView.setOnClickListener(null);
    }
  }
}
