/*
 * Binds and clears the recyclerView field of a DiscoveryTopicAdapter.FilterViewHolder for Butter
 * Knife. bind finds the required R.id.rv view in the source, casts it to HhzRecyclerView and
 * stores it on the target. The returned unbinder later nulls that field.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;

public class DiscoveryTopicAdapter$FilterViewHolder$$ViewBinder<T extends DiscoveryTopicAdapter.FilterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (HhzRecyclerView) finder.castView(view, R.id.rv, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryTopicAdapter.FilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target reference is cleared after the first call, so a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
