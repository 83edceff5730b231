/*
 * Binds the avatar fragment's views and click handlers from a layout source, and returns an
 * unbinder that reverses the binding. bind looks up each required view by id, then casts and
 * stores ivAvatar and tvNext on the target. It attaches debounced click listeners to tvNext,
 * ivBack and rlUploadAvatar, all forwarding to the fragment's single onClick. The unbinder keeps
 * those three clickable views so it can detach their listeners later, and it can be used only
 * once.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class SetUserAvatarFragment$$ViewBinder<T extends SetUserAvatarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    // tvNext is both a field and a click target, so the same view is also kept in the unbinder for
    // removing its listener later.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack and rlUploadAvatar get only listeners and no field on the target; every listener
    // forwards to the one onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUploadAvatar, "method 'onClick'");
    unbinder.rlUploadAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Supplies the unbinder that bind fills with clickable views; a subclass can override it to
   * return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetUserAvatarFragment> implements Unbinder {
    private T target;

    View tvNextView;

    View ivBackView;

    View rlUploadAvatarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a repeat call throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields the fragment holds and removes all three click listeners, using the views
     * kept in this unbinder.
     */
    protected void unbind(T target) {
      target.ivAvatar = null;

      tvNextView.setOnClickListener(null);
      target.tvNext = null;

      ivBackView.setOnClickListener(null);
      rlUploadAvatarView.setOnClickListener(null);
    }

  }
}
