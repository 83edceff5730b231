/*
 * Binds MapSortHolder's title TextView and FlowLayout by resource id through ButterKnife's Finder,
 * and returns an unbinder that later sets both fields to null. Each findRequiredView call is given
 * the field name so it can report which view is missing.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;

@SuppressWarnings({"unchecked", "UnusedParameters"})
public class MapSortAdapter$MapSortHolder$$ViewBinder<T extends MapSortAdapter.MapSortHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MapSortAdapter.MapSortHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind nulls target after unbind(target) runs, so a second call finds it null and throws.
      // Each Unbinder can therefore be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mFlowLayout = null;
    }
  }
}
