/*
 * Connects InjoyFragment's annotated view fields to the views in its inflated layout, wires two
 * click handlers, and later undoes both. bind looks up each id through the Finder, casts the view
 * to the field's type and stores it on the target. For iv_one and btn_float it also keeps the view
 * in the unbinder and installs a listener that forwards to target.onClick. The returned
 * InnerUnbinder holds the target until unbind clears every field and listener. After that, a
 * second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.ExpandableTextView;
import com.lorroro.zxbb.widget.FloatingActionButton;

public class InjoyFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.injoy.InjoyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded in it as they are
    // found. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description string that ButterKnife puts into its error message if the
    // required id is missing or the cast fails. The local view variable is reused for every id.
    view = (View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = (ImageView) finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = (View) finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = (TextView) finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_three, "field 'mIvThree'");
    target.mIvThree = (ImageView) finder.castView(view, R.id.iv_three, "field 'mIvThree'");
    view = (View) finder.findRequiredView(source, R.id.iv_four, "field 'mIvFour'");
    target.mIvFour = (ImageView) finder.castView(view, R.id.iv_four, "field 'mIvFour'");
    view = (View) finder.findRequiredView(source, R.id.iv_one, "field 'mIvOne' and method 'onClick'");
    target.mIvOne = (ImageView) finder.castView(view, R.id.iv_one, "field 'mIvOne'");
    // Kept so unbind can detach this listener later; the target's field is cleared separately.
    unbinder.ivOneView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_two, "field 'mIvTwo'");
    target.mIvTwo = (ImageView) finder.castView(view, R.id.iv_two, "field 'mIvTwo'");
    view = (View) finder.findRequiredView(source, R.id.rela_head, "field 'mRelaHead'");
    target.mRelaHead = (RelativeLayout) finder.castView(view, R.id.rela_head, "field 'mRelaHead'");
    view = (View) finder.findRequiredView(source, R.id.iv_cover_bg, "field 'mIvCoverBg'");
    target.mIvCoverBg = (HhzImageView) finder.castView(view, R.id.iv_cover_bg, "field 'mIvCoverBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = (TextView) finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = (View) finder.findRequiredView(source, R.id.tv_collect_ing, "field 'mTvCollectIng'");
    target.mTvCollectIng = (TextView) finder.castView(view, R.id.tv_collect_ing, "field 'mTvCollectIng'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_ingoy_descrip, "field 'mTvIngoyDescrip'");
    target.mTvIngoyDescrip = (ExpandableTextView) finder.castView(view, R.id.tv_ingoy_descrip, "field 'mTvIngoyDescrip'");
    view = (View) finder.findRequiredView(source, R.id.lin_title, "field 'mLinTitle'");
    target.mLinTitle = (LinearLayout) finder.castView(view, R.id.lin_title, "field 'mLinTitle'");
    view = (View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = (AppBarLayout) finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    target.mCoordinator = (CoordinatorLayout) finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
    // Same pattern as iv_one: the floating button is both a bound field and a click source routed
    // to the shared onClick, which tells the two apart by view id.
    view = (View) finder.findRequiredView(source, R.id.btn_float, "field 'mBtnFloat' and method 'onClick'");
    target.mBtnFloat = (FloatingActionButton) finder.castView(view, R.id.btn_float, "field 'mBtnFloat'");
    unbinder.btnFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_base, "field 'mRlBase'");
    target.mRlBase = (RelativeLayout) finder.castView(view, R.id.rl_base, "field 'mRlBase'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the two views that received listeners. target is set to null by the
   * first unbind and then serves as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.injoy.InjoyFragment> implements Unbinder {
    private T target;

    View ivOneView;

    View btnFloatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws here instead of passing null into unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind and removes both click listeners, so the views no longer
     * reach the fragment through the anonymous listeners.
     */
    protected void unbind(T target) {
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mIvThree = null;
      target.mIvFour = null;
      ivOneView.setOnClickListener(null);
      target.mIvOne = null;
      target.mIvTwo = null;
      target.mRelaHead = null;
      target.mIvCoverBg = null;
      target.mTvTag = null;
      target.mTvCollectIng = null;
      target.mTvTime = null;
      target.mTvIngoyDescrip = null;
      target.mLinTitle = null;
      target.mTabLayout = null;
      target.mAppbar = null;
      target.mViewPager = null;
      target.mCoordinator = null;
      btnFloatView.setOnClickListener(null);
      target.mBtnFloat = null;
      target.mRlBase = null;
    }
  }
}
