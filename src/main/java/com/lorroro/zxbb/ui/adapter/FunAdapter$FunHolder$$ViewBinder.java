/*
 * Binds four required views of a FunHolder: the banner iv_bg, the text views tv_title and
 * tv_detail, and the rl_type_activity layout. Each view is found in the item view and cast to its
 * field's declared type: HhzImageView for ivBg and RelativeLayout for rlTypeActivity. The returned
 * unbinder nulls all four fields and can run only once; a second unbind throws
 * IllegalStateException.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class FunAdapter$FunHolder$$ViewBinder<T extends FunAdapter.FunHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order, so a missing id stops binding with the earlier fields already
    // set and the later ones still null.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.rl_type_activity, "field 'rlTypeActivity'");
    target.rlTypeActivity = finder.castView(view, R.id.rl_type_activity, "field 'rlTypeActivity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FunAdapter.FunHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound marker and is set to null only after all four fields
      // are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBg = null;
      target.tvTitle = null;
      target.tvDetail = null;
      target.rlTypeActivity = null;
    }
  }
}
