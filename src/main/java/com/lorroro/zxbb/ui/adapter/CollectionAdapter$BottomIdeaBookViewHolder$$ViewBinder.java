/*
 * Binds the bottom holder's two required views: ivAdd from iv_add and tvTitle from tv_title. Each
 * view is looked up in the item view and cast to its field's type. It returns an unbinder that
 * nulls both fields. The unbinder works once; calling unbind again throws IllegalStateException
 * because its held target is null by then.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class CollectionAdapter$BottomIdeaBookViewHolder$$ViewBinder<T extends CollectionAdapter.BottomIdeaBookViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order, so if iv_add is missing, binding stops before tvTitle is set.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectionAdapter.BottomIdeaBookViewHolder> implements Unbinder {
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

    /**
     * Both fields are cleared together so the holder keeps no view references after unbinding.
     */
    protected void unbind(T target) {
      target.ivAdd = null;
      target.tvTitle = null;
    }
  }
}
