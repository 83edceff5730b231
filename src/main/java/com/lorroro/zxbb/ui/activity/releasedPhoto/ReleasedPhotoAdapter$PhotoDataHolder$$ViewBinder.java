/*
 * Looks up the photo holder's three required child views by id inside the source, casts them into
 * the holder's fields, and returns an unbinder that later clears those same fields. Call bind
 * before the fields are read. The unbinder works once: it nulls its target reference, so any later
 * call fails instead of clearing twice.
 */
package com.lorroro.zxbb.ui.activity.releasedPhoto;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ReleasedPhotoAdapter$PhotoDataHolder$$ViewBinder<T extends ReleasedPhotoAdapter.PhotoDataHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind can later clear exactly the fields assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only labels the failure raised when this id is absent from the source.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.ivPhoto, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tvSelectIndex, "field 'tvSelectIndex'");
    target.tvSelectIndex = finder.castView(view, R.id.tvSelectIndex, "field 'tvSelectIndex'");
    view = finder.findRequiredView(source, R.id.cbChecked, "field 'cbChecked'");
    target.cbChecked = finder.castView(view, R.id.cbChecked, "field 'cbChecked'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReleasedPhotoAdapter.PhotoDataHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
        target.mIvPhoto = null;
        target.tvSelectIndex = null;
        target.cbChecked = null;
    }
  }
}
