/*
 * Binds the nine view fields of a general message row. bind looks up each id in the source view
 * and casts the result to the field's declared type, then returns an unbinder that nulls the same
 * nine fields. bind and the inner unbind must cover the same set of fields, so a field added to
 * the holder needs a line in each.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.MsgNewView;

public class MsgDetailsAdapter$MsgHolder$$ViewBinder<T extends MsgDetailsAdapter.MsgHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the layout must contain all nine views; a missing id fails right
    // away with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
    target.mTvHappenTime = finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'");
    // castView checks the found view against the field's type, here MsgNewView, and fails with the
    // field name if the view has another class.
    target.mIvUIcon = finder.castView(view, R.id.iv_u_icon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.iv_dest_icon, "field 'mIvDestIcon'");
    target.mIvDestIcon = finder.castView(view, R.id.iv_dest_icon, "field 'mIvDestIcon'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
    target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
    view = finder.findRequiredView(source, R.id.iv_attent, "field 'mIvAttent'");
    target.mIvAttent = finder.castView(view, R.id.iv_attent, "field 'mIvAttent'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'");
    target.mTvUName = finder.castView(view, R.id.tv_u_name, "field 'mTvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
    target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
    view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
    target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MsgDetailsAdapter.MsgHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is dropped after the first unbind, so a second call throws rather than clearing a
      // holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass binder can release further fields by extending this step.
     */
    protected void unbind(T target) {
      target.mTvHappenTime = null;
      target.mIvUIcon = null;
      target.mIvDestIcon = null;
      target.mIvAttention = null;
      target.mIvAttent = null;
      target.mTvUName = null;
      target.mTvUArea = null;
      target.mTvUTime = null;
      target.mTvLine = null;
    }
  }
}
