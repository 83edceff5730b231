/*
 * Binds the nine view fields of HouseTagViewHolder to views found under a source and returns an
 * Unbinder that later nulls those same fields. bind looks up each view by resource id, casts it to
 * the field's type and assigns it. The returned Unbinder holds the target until unbind is called,
 * and it may be called only once.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class HouseTagViewHolder$$ViewBinder<T extends HouseTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
    target.tvAddressUser = finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
    target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
    view = finder.findRequiredView(source, R.id.rl_room, "field 'rlRoom'");
    target.rlRoom = finder.castView(view, R.id.rl_room, "field 'rlRoom'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.rl_size, "field 'rlSize'");
    target.rlSize = finder.castView(view, R.id.rl_size, "field 'rlSize'");
    view = finder.findRequiredView(source, R.id.tv_example, "field 'tvExample'");
    target.tvExample = finder.castView(view, R.id.tv_example, "field 'tvExample'");
    view = finder.findRequiredView(source, R.id.rl_example, "field 'rlExample'");
    target.rlExample = finder.castView(view, R.id.rl_example, "field 'rlExample'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    return unbinder;
  }

  /**
   * This hook can be overridden so that a subclass binder returns its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HouseTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws here instead of touching the holder
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddressUser = null;
      target.rlAddress = null;
      target.tvRoom = null;
      target.rlRoom = null;
      target.tvSize = null;
      target.rlSize = null;
      target.tvExample = null;
      target.rlExample = null;
      target.title = null;
    }
  }
}
