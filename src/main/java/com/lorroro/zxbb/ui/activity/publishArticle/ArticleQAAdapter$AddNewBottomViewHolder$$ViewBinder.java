/*
 * Fills the add-new footer's tvAddNew field from its view and returns an Unbinder that nulls it. A
 * missing id fails with the quoted field name. A second unbind throws IllegalStateException
 * because the target is already cleared.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleQAAdapter$AddNewBottomViewHolder$$ViewBinder<T extends ArticleQAAdapter.AddNewBottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvAddNew, "field 'tvAddNew'");
    target.tvAddNew = finder.castView(view, R.id.tvAddNew, "field 'tvAddNew'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleQAAdapter.AddNewBottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this detects a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAddNew = null;
    }
  }
}
