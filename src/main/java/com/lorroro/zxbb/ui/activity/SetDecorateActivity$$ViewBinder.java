/*
 * Connects the settings screen's view fields and click handling to its inflated layout. bind looks
 * up each required view by id through the Finder, casts it into the matching field of the target,
 * and for the five clickable views installs a listener that forwards to target.onClick. Those five
 * views are also kept in the returned InnerUnbinder, which later detaches their listeners and
 * nulls every bound field. An InnerUnbinder can be unbound once; a second call throws.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

// Generated code from Butter Knife. Do not modify!
public class SetDecorateActivity$$ViewBinder<T extends SetDecorateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView fails when the id is absent, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept here so unbind can detach its listener even after the target's field has
    // been nulled.
    unbinder.ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity, so one tap
    // sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title has no click handler, so only the field is set and the unbinder keeps no reference
    // to it.
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tvNone' and method 'onClick'");
    target.tvNone = finder.castView(view, R.id.tv_none, "field 'tvNone'");
    unbinder.tvNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'onClick'");
    target.tvPre = finder.castView(view, R.id.tv_pre, "field 'tvPre'");
    unbinder.tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onClick'");
    target.tvIng = finder.castView(view, R.id.tv_ing, "field 'tvIng'");
    unbinder.tvIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onClick'");
    target.tvLive = finder.castView(view, R.id.tv_live, "field 'tvLive'");
    unbinder.tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four row layouts are bound as fields only; the activity toggles their selected state but
    // never listens on them.
    view = finder.findRequiredView(source, R.id.ll_none, "field 'llNone'");
    target.llNone = finder.castView(view, R.id.ll_none, "field 'llNone'");
    view = finder.findRequiredView(source, R.id.ll_pre, "field 'llPre'");
    target.llPre = finder.castView(view, R.id.ll_pre, "field 'llPre'");
    view = finder.findRequiredView(source, R.id.ll_ing, "field 'llIng'");
    target.llIng = finder.castView(view, R.id.ll_ing, "field 'llIng'");
    view = finder.findRequiredView(source, R.id.ll_live, "field 'llLive'");
    target.llLive = finder.castView(view, R.id.ll_live, "field 'llLive'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; the null target doubles as the "already unbound" flag.
   */
  protected static class InnerUnbinder<T extends SetDecorateActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvNoneView;

    View tvPreView;

    View tvIngView;

    View tvLiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so bindings are released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved views, then every field set in bind is nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.vhTvTitle = null;
      tvNoneView.setOnClickListener(null);
      target.tvNone = null;
      tvPreView.setOnClickListener(null);
      target.tvPre = null;
      tvIngView.setOnClickListener(null);
      target.tvIng = null;
      tvLiveView.setOnClickListener(null);
      target.tvLive = null;
      target.llNone = null;
      target.llPre = null;
      target.llIng = null;
      target.llLive = null;
    }
  }
}
