/*
 * Binds the holder's three views: each id is looked up in the source, cast to its field's type and
 * stored on the holder. The returned unbinder keeps the holder and sets those fields back to null
 * when unbind is called.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SubscribeAdapter$SubscribeViewHolder$$ViewBinder<T extends SubscribeAdapter.SubscribeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start. If a lookup below throws, the method does not
    // return and this unbinder is dropped.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_tit, "field 'tvTit'");
    target.tvTit = finder.castView(view, R.id.tv_tit, "field 'tvTit'");
    view = finder.findRequiredView(source, R.id.sub_img, "field 'subImg'");
    target.subImg = finder.castView(view, R.id.sub_img, "field 'subImg'");
    view = finder.findRequiredView(source, R.id.ll_sub, "field 'llSub'");
    target.llSub = finder.castView(view, R.id.ll_sub, "field 'llSub'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubscribeAdapter.SubscribeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTit = null;
      target.subImg = null;
      target.llSub = null;
    }
  }
}
