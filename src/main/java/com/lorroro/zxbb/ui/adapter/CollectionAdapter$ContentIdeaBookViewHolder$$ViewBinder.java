/*
 * Binds the content holder's two required views. ivIcon comes from iv_icon and is cast to
 * HhzImageView, and tvTitle comes from tv_title and is cast to TextView. Each view is looked up in
 * the item view first. The returned unbinder nulls both fields and can run only once; a second
 * unbind throws IllegalStateException because its target is already null.
 */
package com.lorroro.zxbb.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class CollectionAdapter$ContentIdeaBookViewHolder$$ViewBinder<T extends CollectionAdapter.ContentIdeaBookViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView casts to the field's declared type, so iv_icon must be an HhzImageView in the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectionAdapter.ContentIdeaBookViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound marker and is cleared only after the fields are
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvTitle = null;
    }
  }
}
