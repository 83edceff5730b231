/*
 * Binds the eight view fields of a SearchGuideViewHolder to the views with matching ids in the
 * source, including the FlowLayout that holds the tags. Each typed field is found with
 * findRequiredView and cast with castView, while viewSplit and viewShadow stay plain View. The
 * returned InnerUnbinder nulls all eight fields and can run only once.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchGuideViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchGuideViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so the row layout must contain all eight ids; the description
    // string names the field in the failure message.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // castView converts the found view to the field's FlowLayout type and fails with the
    // description if the layout holds another type under that id.
    view = finder.findRequiredView(source, R.id.fl_layout, "field 'flLayout'");
    target.flLayout = finder.castView(view, R.id.fl_layout, "field 'flLayout'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvArticleType, "field 'tvArticleType'");
    target.tvArticleType = finder.castView(view, R.id.tvArticleType, "field 'tvArticleType'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.viewSplit, "field 'viewSplit'");
    target.viewSplit = view;
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.viewShadow = view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can provide an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.search.viewHolder.SearchGuideViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases all bound views by nulling the same fields that bind filled.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvTitle = null;
      target.flLayout = null;
      target.tvContent = null;
      target.tvArticleType = null;
      target.tvUserName = null;
      target.viewSplit = null;
      target.viewShadow = null;
    }
  }
}
