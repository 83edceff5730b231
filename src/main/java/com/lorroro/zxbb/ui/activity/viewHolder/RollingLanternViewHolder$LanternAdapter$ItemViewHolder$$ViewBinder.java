/*
 * Binds the banner image and its background container inside one strip item to the item holder's
 * fields. The returned unbinder nulls them again and may be called once. Both views must exist in
 * the item layout, or bind fails.
 */
package com.lorroro.zxbb.ui.activity.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class RollingLanternViewHolder$LanternAdapter$ItemViewHolder$$ViewBinder<T extends RollingLanternViewHolder.LanternAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures the target before the fields are filled. Subclasses may override
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the missing field by name. castView converts the view to the
    // field's type, here the custom image view.
    view = finder.findRequiredView(source, R.id.pic_view, "field 'picView'");
    target.picView = finder.castView(view, R.id.pic_view, "field 'picView'");
    view = finder.findRequiredView(source, R.id.llLanternBg, "field 'llLanternBg'");
    target.llLanternBg = finder.castView(view, R.id.llLanternBg, "field 'llLanternBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RollingLanternViewHolder.LanternAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first run, a repeated unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets only the two fields assigned in bind.
     */
    protected void unbind(T target) {
      target.picView = null;
      target.llLanternBg = null;
    }
  }
}
