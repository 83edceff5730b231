/*
 * Connects the view fields of a SearchBrandViewHolder to the views with matching ids under the
 * given source, and returns an unbinder that later clears those fields. bind finds each id with
 * findRequiredView, casts the typed fields through castView, and stores viewSplit and viewShadow
 * as plain View objects; createUnbinder supplies the InnerUnbinder that bind returns.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchBrandViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchBrandViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The field description is passed so that findRequiredView and castView can name the field in
    // their error when the id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
    target.viewSplit = view;
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.viewShadow = view;
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchBrandViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the first call sets target to null, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind set, so the holder keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvName = null;
      target.tvTitle = null;
      target.tvInfo = null;
      target.viewSplit = null;
      target.viewShadow = null;
    }
  }
}
