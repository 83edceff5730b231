/*
 * Connects the five view fields of a SearchTopicViewHolder (title, tag flow, count line and two
 * dividers) to the views with matching ids under the source. bind casts the typed fields with
 * castView, stores the dividers as plain View and returns an InnerUnbinder. A later unbind nulls
 * the same fields once.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchTopicViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchTopicViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The title is the first required lookup; any missing id stops binding with an error that
    // names the field from this string.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'flLayout'");
    target.flLayout = finder.castView(view, R.id.fl_layout, "field 'flLayout'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
    target.viewSplit = view;
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.viewShadow = view;
    return unbinder;
  }

  /**
   * Returns the unbinder handed back from bind; subclasses may override it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchTopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind set so the holder releases its views.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.flLayout = null;
      target.tvNum = null;
      target.viewSplit = null;
      target.viewShadow = null;
    }
  }
}
