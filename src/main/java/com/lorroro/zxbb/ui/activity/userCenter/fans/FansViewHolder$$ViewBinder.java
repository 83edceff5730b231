/*
 * Connects the five view fields of FansViewHolder to views looked up by id in a source view, and
 * returns an object that later sets those fields back to null. bind finds each required view
 * through the Finder, casts it to the field's type where needed, and stores it on the target. The
 * returned InnerUnbinder keeps the target until its first unbind call, and any later call throws.
 */
package com.lorroro.zxbb.ui.activity.userCenter.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class FansViewHolder$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.userCenter.fans.FansViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing, findRequiredView fails and puts the quoted field description in its
    // error message.
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.tv_u_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'areaView'");
    target.areaView = finder.castView(view, R.id.tv_u_area, "field 'areaView'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'attentionView'");
    target.attentionView = finder.castView(view, R.id.tv_attention, "field 'attentionView'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.iv_u_icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.split, "field 'splitView'");
    // splitView is declared as a plain View, so the found view is stored without a cast.
    target.splitView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.userCenter.fans.FansViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each bound field is set to null so the holder no longer holds its views.
     */
    protected void unbind(T target) {
      target.nameView = null;
      target.areaView = null;
      target.attentionView = null;
      target.iconView = null;
      target.splitView = null;
    }
  }
}
