/*
 * Binds the head row's flow layout and two text views to the fields of a HeadViewHolder by
 * resource id, and returns an unbinder that later nulls those same fields. bind looks up each
 * required view by id and casts it to the field's type. The unbinder keeps the holder only until
 * its first unbind call.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;

public class TagSearchResultAdapter$HeadViewHolder$$ViewBinder<T extends TagSearchResultAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the same target, so unbind later clears exactly the fields assigned
    // below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    return unbinder;
  }

  /** Simple unbinder to reverse the binding. */
  protected static class InnerUnbinder<T extends TagSearchResultAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so any second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mFlowLayout = null;
      target.mTv1 = null;
      target.mTv2 = null;
    }
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }
}
