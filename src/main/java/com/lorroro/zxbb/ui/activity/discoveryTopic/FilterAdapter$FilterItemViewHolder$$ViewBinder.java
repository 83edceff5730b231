/*
 * Binds and clears the three view fields of FilterAdapter.FilterItemViewHolder for Butter Knife.
 * bind resolves base_layout as a LinearLayout, tv as a TextView and line as a plain View, and
 * assigns each to the target in that order. The returned unbinder nulls all three together.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class FilterAdapter$FilterItemViewHolder$$ViewBinder<T extends FilterAdapter.FilterItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.base_layout, "field 'relativeLayout'");
    target.relativeLayout = (LinearLayout) finder.castView(view, R.id.base_layout, "field 'relativeLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.tv, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.line, "field 'view'");
    // No cast is needed here because the line field is declared as View.
    target.view = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FilterAdapter.FilterItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is dropped after clearing, so a repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relativeLayout = null;
      target.textView = null;
      target.view = null;
    }
  }
}
