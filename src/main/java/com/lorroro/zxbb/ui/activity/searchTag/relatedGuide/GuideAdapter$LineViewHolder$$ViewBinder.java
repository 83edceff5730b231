/*
 * Binds a GuideAdapter.LineViewHolder's two TextView fields, tvInfo and tvFooter, to the views
 * with ids tv_info and tv_footer in the row layout. It also returns an Unbinder that later sets
 * both fields back to null. bind looks up each view by id and casts it to the field's type. The
 * returned unbinder keeps the target until unbind is called once.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedGuide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class GuideAdapter$LineViewHolder$$ViewBinder<T extends GuideAdapter.LineViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the layout has no view with
    // this id, so a renamed id breaks binding right here.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_footer, "field 'tvFooter'");
    target.tvFooter = finder.castView(view, R.id.tv_footer, "field 'tvFooter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideAdapter.LineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvInfo = null;
      target.tvFooter = null;
    }
  }
}
