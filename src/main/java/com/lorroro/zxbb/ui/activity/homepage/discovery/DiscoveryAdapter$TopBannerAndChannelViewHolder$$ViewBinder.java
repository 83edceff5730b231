/*
 * Wires the banner-and-channel header holder: the banner view goes into bannerFeeds, and six
 * channel text views get debounced click listeners that all forward to target.onClick. The holder
 * has no fields for those six views, so the unbinder keeps its own references to them. That lets
 * unbind detach each listener and clear bannerFeeds. As in every binder, bind must run before
 * unbind, and unbind may run only once.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.zxbb.R;

// Generated code from Butter Knife. Do not modify!
public class DiscoveryAdapter$TopBannerAndChannelViewHolder$$ViewBinder<T extends DiscoveryAdapter.TopBannerAndChannelViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.bannerFeeds, "field 'bannerFeeds'");
    target.bannerFeeds = finder.castView(view, R.id.bannerFeeds, "field 'bannerFeeds'");
    // The quoted text names the onClick method because this view is bound for its click handler,
    // not for a field of the holder.
    view = finder.findRequiredView(source, R.id.tvAllHouse, "method 'onClick'");
    unbinder.allHouseView = view;
    // Every channel shares the same handler, and the handler tells them apart by view id, so the
    // listener only needs to pass the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGuide, "method 'onClick'");
    unbinder.guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTopic, "method 'onClick'");
    unbinder.topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvActivity, "method 'onClick'");
    unbinder.activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRecommend, "method 'onClick'");
    unbinder.recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFindDesigner, "method 'onClick'");
    unbinder.findDesignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Each View field here holds a channel view from bind, kept only so unbind can reach it after
   * the holder is done.
   */
  protected static class InnerUnbinder<T extends DiscoveryAdapter.TopBannerAndChannelViewHolder> implements Unbinder {
    private T target;
    
    View allHouseView;
    
    View guideView;
    
    View topicView;
    
    View activityView;
    
    View recommendView;
    
    View findDesignerView;
    
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
    
    /**
     * Only bannerFeeds lives on the holder; the channel views are reached through this unbinder's
     * own fields to drop their listeners.
     */
    protected void unbind(T target) {
      target.bannerFeeds = null;
      allHouseView.setOnClickListener(null);
      guideView.setOnClickListener(null);
      topicView.setOnClickListener(null);
      activityView.setOnClickListener(null);
      recommendView.setOnClickListener(null);
      findDesignerView.setOnClickListener(null);
    }
  }
}
