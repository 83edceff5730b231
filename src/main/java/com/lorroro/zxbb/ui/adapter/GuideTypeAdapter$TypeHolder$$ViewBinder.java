/*
 * Connects the three view fields of GuideTypeAdapter.TypeHolder to the views with matching ids in
 * a row, and returns an Unbinder that clears them later. bind fills the fields in declaration
 * order through the Finder. The unbinder holds the holder until unbind is called.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;

public class GuideTypeAdapter$TypeHolder$$ViewBinder<T extends GuideTypeAdapter.TypeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target. Subclasses can override
    // createUnbinder to supply their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the quoted field when the row has no such
    // id. castView checks the found view against the field's type.
    view = (View) finder.findRequiredView(source, R.id.tv_name_user, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name_user, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.rela_layout, "field 'relaLayout'");
    target.relaLayout = (RelativeLayout) finder.castView(view, R.id.rela_layout, "field 'relaLayout'");
    view = (View) finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideTypeAdapter.TypeHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so a second unbind throws instead of nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.relaLayout = null;
      target.flowLayout = null;
    }
  }
}
