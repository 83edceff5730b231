/*
 * Binds the profile fragment's layout views to its fields and sends taps on five of them to the
 * fragment's single onClick handler, then undoes that binding. bind looks up each required view in
 * source by id and casts it into the matching field of target. For each clickable view it also
 * keeps the view in an InnerUnbinder and attaches a debouncing listener that forwards to
 * target.onClick. The returned unbinder is meant to be called once: it detaches those listeners
 * and nulls every bound field, and a second call throws.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ViewBinder<T> {
  /**
   * Lookups run in a fixed sequence against source, the root view passed in by ButterKnife.bind.
   * The quoted description is what the lookup reports if a required view is absent, so a layout
   * missing any of these ids fails here rather than later with a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-bound view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    // castView converts the view to the declared field type, so a layout view of an incompatible
    // type fails at bind time with the field name in the message.
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = finder.castView(view, R.id.tv_follow, "field 'mTvFollow'");
    // The view is kept separately because unbind clears the listener after target's field may
    // already be gone; it must not depend on target.mTvFollow.
    unbinder.tvFollowView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been reposted, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // All five listeners forward to the same method, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    unbinder.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_be_followed, "field 'mTvBeFollowed' and method 'onClick'");
    target.mTvBeFollowed = finder.castView(view, R.id.tv_be_followed, "field 'mTvBeFollowed'");
    unbinder.tvBeFollowedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle'");
    target.mTvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_attent, "field 'mTvAttent'");
    target.mTvAttent = finder.castView(view, R.id.tv_attent, "field 'mTvAttent'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack' and method 'onClick'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    unbinder.vhIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight' and method 'onClick'");
    target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
    unbinder.vhIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'mRlTitleBar'");
    target.mRlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'mRlTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'mRlBase'");
    target.mRlBase = finder.castView(view, R.id.rl_base, "field 'mRlBase'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // Callers must keep this unbinder to release the views; nothing else here holds it.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views whose click listeners bind attached; the plain display
   * fields need no extra state because unbind reaches them through target.
   */
  protected static class InnerUnbinder<T extends LiveFragment> implements Unbinder {
    /**
     * Non-null means the bindings are live; null marks them as already cleared.
     */
    private T target;

    View tvFollowView;

    View avatarView;

    View tvBeFollowedView;

    View vhIvBackView;

    View vhIvRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Delegates first and nulls target only after that succeeds, so a second unbind call hits the
     * check above and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, mirroring the order bind used, so no
     * click can reach onClick once the fields are being cleared.
     */
    protected void unbind(T target) {
      target.mIvBg = null;
      tvFollowView.setOnClickListener(null);
      target.mTvFollow = null;
      avatarView.setOnClickListener(null);
      target.mIvAvatar = null;
      tvBeFollowedView.setOnClickListener(null);
      target.mTvBeFollowed = null;
      target.mTvName = null;
      target.mTvSubtitle = null;
      target.mTvContent = null;
      target.mTvAttent = null;
      target.mTabLayout = null;
      target.mAppbar = null;
      target.mViewPager = null;
      target.mCoordinator = null;
      vhIvBackView.setOnClickListener(null);
      target.mVhIvBack = null;
      vhIvRightView.setOnClickListener(null);
      target.mVhIvRight = null;
      target.mRlTitleBar = null;
      target.mRlBase = null;
      target.mToolbar = null;
      target.mVhTvTitle = null;
      target.mRlTitle = null;
    }
  }
}
