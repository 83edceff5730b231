/*
 * Attaches the five view fields of a SearchDesignerViewHolder to the views with matching ids under
 * the source, and returns an InnerUnbinder that releases them. Typed fields pass through castView
 * and the two divider views are stored as plain View. The unbinder clears the same fields and
 * refuses a second unbind.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchDesignerViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchDesignerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If an id is missing from the row layout or has the wrong view type, the lookup fails with an
    // error that names the field from this description string.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
    target.viewSplit = view;
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.viewShadow = view;
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchDesignerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned so that the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvTitle = null;
      target.tvAddress = null;
      target.viewSplit = null;
      target.viewShadow = null;
    }
  }
}
