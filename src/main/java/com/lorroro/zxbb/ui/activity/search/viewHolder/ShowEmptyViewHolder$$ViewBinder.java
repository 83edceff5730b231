/*
 * Binds the single empty-state loading view of a ShowEmptyViewHolder and later clears it. bind
 * looks up the required empty_view id in source, casts it into loadingView and returns an
 * InnerUnbinder for the target. That unbinder's unbind nulls the field and refuses a second call.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class ShowEmptyViewHolder$$ViewBinder<T extends ShowEmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.empty_view, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws once the bindings are cleared, since target is nulled at the end of the first
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.loadingView = null;
    }
  }
}
