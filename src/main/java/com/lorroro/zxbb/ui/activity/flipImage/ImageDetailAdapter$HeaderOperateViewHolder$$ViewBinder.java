/*
 * Binds the description text, the four ImgNumView counters and the activity label of an
 * ImageDetailAdapter.HeaderOperateViewHolder through Butterknife's Finder, and returns an Unbinder
 * that nulls those fields again. Each view is a required lookup cast to the field's type. The
 * quoted field name goes with each lookup so that a missing or wrongly typed view is reported by
 * field.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.ImgNumView;

public class ImageDetailAdapter$HeaderOperateViewHolder$$ViewBinder<T extends ImageDetailAdapter.HeaderOperateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it holds the target whose fields are filled below. Overriding
    // createUnbinder swaps in a subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
    target.tvPhotoDescribe = (TextView) finder.castView(view, R.id.tv_photo_describe, "field 'tvPhotoDescribe'");
    view = finder.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum'");
    target.tvCollectNum = (ImgNumView) finder.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'");
    view = finder.findRequiredView(source, R.id.tv_private_num, "field 'tvPrivateNum'");
    target.tvPrivateNum = (ImgNumView) finder.castView(view, R.id.tv_private_num, "field 'tvPrivateNum'");
    view = finder.findRequiredView(source, R.id.tv_comm_num, "field 'tvCommNum'");
    target.tvCommNum = (ImgNumView) finder.castView(view, R.id.tv_comm_num, "field 'tvCommNum'");
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tvShareNum'");
    target.tvShareNum = (ImgNumView) finder.castView(view, R.id.tv_share_num, "field 'tvShareNum'");
    view = finder.findRequiredView(source, R.id.tvActivityName, "field 'tvActivityName'");
    target.tvActivityName = (TextView) finder.castView(view, R.id.tvActivityName, "field 'tvActivityName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageDetailAdapter.HeaderOperateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the holder here lets it be collected even while the unbinder is still
      // referenced.
      target = null;
    }

    /**
     * Clears exactly the fields that bind set. Keep the two lists in step when a field is added.
     */
    protected void unbind(T target) {
      target.tvPhotoDescribe = null;
      target.tvCollectNum = null;
      target.tvPrivateNum = null;
      target.tvCommNum = null;
      target.tvShareNum = null;
      target.tvActivityName = null;
    }
  }
}
