/*
 * Connects a UserInfoFragment to its inflated layout. bind looks up each required view by id,
 * stores it into the fragment's field, and gives every clickable view a debouncing click listener
 * that forwards to the fragment's single onClick method, which tells the views apart by id. Those
 * clickable views are also kept in an InnerUnbinder, which bind returns, so a later unbind call
 * can detach the listeners and null out the fragment's view fields. bind has to run before the
 * fragment reads any of these fields, and unbind may be called at most once after it.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Generic over T so a subclass of UserInfoFragment can be bound through the same steps and still
 * have its own unbinder supplied by createUnbinder.
 */
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not present under source; the quoted text names the
    // field and method that needed the view and is used only in that error message.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    // castView converts the found View to the field's declared type, here HhzImageView, and
    // reports a type mismatch using the same description.
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    unbinder.ivAvatarView = view;
    // The debouncing listener ignores repeat clicks fired in quick succession, so a double tap
    // triggers onClick once; every listener in this method forwards to the same target.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views go straight into fields and are not stored on the unbinder, because they
    // carry no listener that would need removing.
    view = finder.findRequiredView(source, R.id.tvNickText, "field 'tvNickText'");
    target.tvNickText = finder.castView(view, R.id.tvNickText, "field 'tvNickText'");
    view = finder.findRequiredView(source, R.id.tvSexText, "field 'tvSexText'");
    target.tvSexText = finder.castView(view, R.id.tvSexText, "field 'tvSexText'");
    view = finder.findRequiredView(source, R.id.tvLocationText, "field 'tvLocationText'");
    target.tvLocationText = finder.castView(view, R.id.tvLocationText, "field 'tvLocationText'");
    view = finder.findRequiredView(source, R.id.tvBirthdayText, "field 'tvBirthdayText'");
    target.tvBirthdayText = finder.castView(view, R.id.tvBirthdayText, "field 'tvBirthdayText'");
    view = finder.findRequiredView(source, R.id.tvProfileText, "field 'tvProfileText'");
    target.tvProfileText = finder.castView(view, R.id.tvProfileText, "field 'tvProfileText'");
    view = finder.findRequiredView(source, R.id.tvNickTitle, "field 'tvNickTitle'");
    target.tvNickTitle = finder.castView(view, R.id.tvNickTitle, "field 'tvNickTitle'");
    view = finder.findRequiredView(source, R.id.tvProfileTitle, "field 'tvProfileTitle'");
    target.tvProfileTitle = finder.castView(view, R.id.tvProfileTitle, "field 'tvProfileTitle'");
    view = finder.findRequiredView(source, R.id.tvServiceAreaText, "field 'tvServiceAreaText'");
    target.tvServiceAreaText = finder.castView(view, R.id.tvServiceAreaText, "field 'tvServiceAreaText'");
    view = finder.findRequiredView(source, R.id.tvPriceText, "field 'tvPriceText'");
    target.tvPriceText = finder.castView(view, R.id.tvPriceText, "field 'tvPriceText'");
    view = finder.findRequiredView(source, R.id.sbDiscuss, "field 'sbDiscuss'");
    target.sbDiscuss = finder.castView(view, R.id.sbDiscuss, "field 'sbDiscuss'");
    view = finder.findRequiredView(source, R.id.tvPhoneText, "field 'tvPhoneText'");
    target.tvPhoneText = finder.castView(view, R.id.tvPhoneText, "field 'tvPhoneText'");
    view = finder.findRequiredView(source, R.id.sbShowPhone, "field 'sbShowPhone'");
    target.sbShowPhone = finder.castView(view, R.id.sbShowPhone, "field 'sbShowPhone'");
    view = finder.findRequiredView(source, R.id.llDesigner, "field 'llDesigner'");
    target.llDesigner = finder.castView(view, R.id.llDesigner, "field 'llDesigner'");
    view = finder.findRequiredView(source, R.id.llUserAndDesigner, "field 'llUserAndDesigner'");
    target.llUserAndDesigner = finder.castView(view, R.id.llUserAndDesigner, "field 'llUserAndDesigner'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShowPhoneTitle, "field 'tvShowPhoneTitle'");
    target.tvShowPhoneTitle = finder.castView(view, R.id.tvShowPhoneTitle, "field 'tvShowPhoneTitle'");
    view = finder.findRequiredView(source, R.id.tvDiscussTitle, "field 'tvDiscussTitle'");
    target.tvDiscussTitle = finder.castView(view, R.id.tvDiscussTitle, "field 'tvDiscussTitle'");
    view = finder.findRequiredView(source, R.id.viewAvatarDot, "field 'viewAvatarDot'");
    // viewAvatarDot is declared as a plain View on the fragment, so no cast step is needed.
    target.viewAvatarDot = view;
    // From here on, the row layouts have no field on the fragment; they are looked up only to
    // attach the shared click handler and are kept on the unbinder so that handler can be removed
    // later.
    view = finder.findRequiredView(source, R.id.llNick, "method 'onClick'");
    unbinder.llNickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSex, "method 'onClick'");
    unbinder.llSexView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLocation, "method 'onClick'");
    unbinder.llLocationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBirthday, "method 'onClick'");
    unbinder.llBirthdayView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llProfile, "method 'onClick'");
    unbinder.llProfileView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llServiceArea, "method 'onClick'");
    unbinder.llServiceAreaView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPrice, "method 'onClick'");
    unbinder.llPriceView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPhone, "method 'onClick'");
    unbinder.llPhoneView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this object and calls unbind on it when the fragment's views go away.
    return unbinder;
  }

  /**
   * Hook for subclasses to return their own InnerUnbinder subclass, which can override unbind(T)
   * to clear extra bindings alongside these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus the eleven views that received click listeners, so the listeners
   * can still be reached after the fragment's own fields are set to null.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.userInfoSetting.UserInfoFragment> implements Unbinder {
    private T target;

    View ivAvatarView;

    View ivBackView;

    View tvSaveView;

    View llNickView;

    View llSexView;

    View llLocationView;

    View llBirthdayView;

    View llProfileView;

    View llServiceAreaView;

    View llPriceView;

    View llPhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; a second call is rejected with an exception
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and leaves it holding no link to the
      // fragment.
      target = null;
    }

    /**
     * Follows the same order as bind: listeners are cleared through the views stored here, and the
     * fragment's fields are set to null so it no longer holds views from the destroyed layout.
     */
    protected void unbind(T target) {
      ivAvatarView.setOnClickListener(null);
      target.ivAvatar = null;
      target.tvNickText = null;
      target.tvSexText = null;
      target.tvLocationText = null;
      target.tvBirthdayText = null;
      target.tvProfileText = null;
      target.tvNickTitle = null;
      target.tvProfileTitle = null;
      target.tvServiceAreaText = null;
      target.tvPriceText = null;
      target.sbDiscuss = null;
      target.tvPhoneText = null;
      target.sbShowPhone = null;
      target.llDesigner = null;
      target.llUserAndDesigner = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.tvShowPhoneTitle = null;
      target.tvDiscussTitle = null;
      target.viewAvatarDot = null;
      // These eight rows have no fragment field, so only their listeners are cleared.
      llNickView.setOnClickListener(null);
      llSexView.setOnClickListener(null);
      llLocationView.setOnClickListener(null);
      llBirthdayView.setOnClickListener(null);
      llProfileView.setOnClickListener(null);
      llServiceAreaView.setOnClickListener(null);
      llPriceView.setOnClickListener(null);
      llPhoneView.setOnClickListener(null);
    }
  }
}
