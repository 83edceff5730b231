/*
 * Looks up each of the nine views of a designer list row by id in the source view and stores it in
 * the matching field of the row holder. The unbinder returned by bind later sets those same fields
 * back to null. bind creates the unbinder first, then runs findRequiredView and castView for each
 * field. The quoted field description serves only as a label in the error raised when a view is
 * missing. The unbinder keeps the holder until unbind is called once; a second call throws because
 * the stored target is already null.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FindDesignerAdapter$DesignerItemViewHolder$$ViewBinder<T extends FindDesignerAdapter.DesignerItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The layout ids and field names differ (tv_u_name binds tv_name), so keep both sides in step
    // when renaming either.
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_u_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_u_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_u_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.lin_three_drawable, "field 'three_drawable'");
    target.three_drawable = finder.castView(view, R.id.lin_three_drawable, "field 'three_drawable'");
    view = finder.findRequiredView(source, R.id.llUser, "field 'llUser'");
    target.llUser = finder.castView(view, R.id.llUser, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.sdv_1, "field 'sdw1'");
    target.sdw1 = finder.castView(view, R.id.sdv_1, "field 'sdw1'");
    view = finder.findRequiredView(source, R.id.sdv_2, "field 'sdw2'");
    target.sdw2 = finder.castView(view, R.id.sdv_2, "field 'sdw2'");
    view = finder.findRequiredView(source, R.id.sdv_3, "field 'sdw3'");
    target.sdw3 = finder.castView(view, R.id.sdv_3, "field 'sdw3'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindDesignerAdapter.DesignerItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a repeated unbind fail loudly instead of
      // clearing a holder a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same nine fields that bind sets, so the holder keeps no reference to the row
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_area = null;
      target.iv_icon = null;
      target.ivAttention = null;
      target.three_drawable = null;
      target.llUser = null;
      target.sdw1 = null;
      target.sdw2 = null;
      target.sdw3 = null;
    }
  }
}
