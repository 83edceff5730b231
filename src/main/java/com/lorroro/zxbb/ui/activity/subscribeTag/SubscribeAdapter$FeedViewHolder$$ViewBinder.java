/*
 * Binds a tag-group row's name text, container and flow layout by resource id into the holder's
 * fields, and returns an unbinder that sets them back to null. Each lookup is required, so a row
 * layout missing one of these ids fails at bind time. The unbinder can be used once, and a second
 * call throws.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.FlowLayout;

public class SubscribeAdapter$FeedViewHolder$$ViewBinder<T extends SubscribeAdapter.FeedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    view = finder.findRequiredView(source, R.id.rela_layout, "field 'relaLayout'");
    target.relaLayout = finder.castView(view, R.id.rela_layout, "field 'relaLayout'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubscribeAdapter.FeedViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so repeat calls are rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvNameUser = null;
      target.relaLayout = null;
      target.flowLayout = null;
    }
  }
}
