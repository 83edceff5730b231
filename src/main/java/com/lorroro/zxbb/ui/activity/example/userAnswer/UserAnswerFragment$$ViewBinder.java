/*
 * Binds the answer fragment's view fields by finding each required view id in the given source and
 * casting it to the field's type. It also routes clicks on the back image to the fragment's
 * onClick through a Butter Knife debouncing listener. bind returns an InnerUnbinder that keeps the
 * back view, so that unbind can detach its listener and then null every bound field.
 */
package com.lorroro.zxbb.ui.activity.example.userAnswer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

// Generated code from Butter Knife. Do not modify!
public class UserAnswerFragment$$ViewBinder<T extends UserAnswerFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a description string that findRequiredView and castView use in their
   * failure message when the id is missing or the view has another type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageView' and method 'onClick'");
    target.imageView = finder.castView(view, R.id.iv_back, "field 'imageView'");
    // The back view is kept here as well as in the target field, so unbind can still reach it to
    // remove the click listener.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titlebarTextView'");
    target.titlebarTextView = finder.castView(view, R.id.example_titlebar_title, "field 'titlebarTextView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    target.titlebarNumTextView = finder.castView(view, R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserAnswerFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second unbind call finds null and throws instead
     * of clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rvFeeds = null;
      target.hhzLoadingView = null;

      // The listener is removed first so the detached view no longer holds a path back into the
      // fragment.
      ivBackView.setOnClickListener(null);
      target.imageView = null;

      target.titlebarTextView = null;
      target.titlebarNumTextView = null;
    }
  }
}
