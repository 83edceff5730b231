/*
 * Binds the views of LiveFragment's layout to its fields and sends taps on the back and right
 * header icons to the fragment's onClick. bind looks up each view by id in source through the
 * Finder, casts it to the field's type and stores it on the target. For the two clickable views it
 * also keeps the view in the returned unbinder, so their listeners can be removed later. That
 * unbinder clears both listeners and nulls every bound field, and it can be used only once.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, and the Finder
    // reports it if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    unbinder.vhIvBackView = view;
    // Butter Knife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
    target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
    view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'llAggreagtion'");
    target.llAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'llAggreagtion'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'vhIvNote'");
    target.vhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'vhIvNote'");
    // Same pattern as the back icon: the right header icon is both a field and a click source, so
    // its view is kept for unbinding.
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight' and method 'onClick'");
    target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
    unbinder.vhIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
    target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    view = finder.findRequiredView(source, R.id.list_guide, "field 'listGuide'");
    target.listGuide = finder.castView(view, R.id.list_guide, "field 'listGuide'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    // The field bannerView is bound to the view whose id is ivPhoto; the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.ivPhoto, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.viewHead = finder.castView(view, R.id.view_head, "field 'viewHead'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder, for example one that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a null target is how it records that the bindings are already
   * gone.
   */
  protected static class InnerUnbinder<T extends LiveFragment> implements Unbinder {
    private T target;

    View vhIvBackView;

    View vhIvRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes unbind one-shot and lets the fragment be collected.
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the view stored during bind, because the target's field is
      // nulled in the next step.
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.tvTitle = null;
      target.tvSmallTitle = null;
      target.llAggreagtion = null;
      target.vhIvNote = null;
      vhIvRightView.setOnClickListener(null);
      target.vhIvRight = null;
      target.vhTvRight = null;
      target.vhIvShare = null;
      target.listGuide = null;
      target.rlRefresh = null;
      target.tabLayout = null;
      target.bannerView = null;
      target.viewHead = null;
      target.loadingView = null;
    }
  }
}
