/*
 * Connects UserGuideFragment to its inflated views and click handling, then returns an unbinder
 * that later undoes that wiring. bind looks up each required view by id, casts it into the
 * matching field on the target and, for four views, installs a click listener that forwards to
 * target.onClick. Those four views are also stored on InnerUnbinder so their listeners can be
 * detached in unbind. Every field that bind sets is nulled again by unbind.
 */
package com.lorroro.zxbb.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class UserGuideFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.UserGuideFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if no view with this id exists in source; the quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onClick'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    unbinder.rlGuideView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before the call reaches the
    // fragment's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGuide, "field 'ivGuide' and method 'onClick'");
    target.ivGuide = finder.castView(view, R.id.ivGuide, "field 'ivGuide'");
    unbinder.ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here down, views without a click listener are only assigned to fields and are not kept
    // on the unbinder, since there is no listener to remove later.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rlShadow, "field 'rlShadow'");
    target.rlShadow = finder.castView(view, R.id.rlShadow, "field 'rlShadow'");
    view = finder.findRequiredView(source, R.id.cardGuide, "field 'cardGuide'");
    target.cardGuide = finder.castView(view, R.id.cardGuide, "field 'cardGuide'");
    view = finder.findRequiredView(source, R.id.ivCardGuide, "field 'ivCardGuide'");
    target.ivCardGuide = finder.castView(view, R.id.ivCardGuide, "field 'ivCardGuide'");
    view = finder.findRequiredView(source, R.id.tvCardGuidTitle, "field 'tvCardGuidTitle'");
    target.tvCardGuidTitle = finder.castView(view, R.id.tvCardGuidTitle, "field 'tvCardGuidTitle'");
    view = finder.findRequiredView(source, R.id.tvCardGuidContent, "field 'tvCardGuidContent'");
    target.tvCardGuidContent = finder.castView(view, R.id.tvCardGuidContent, "field 'tvCardGuidContent'");
    view = finder.findRequiredView(source, R.id.tvCartClose, "field 'tvCartClose' and method 'onClick'");
    target.tvCartClose = finder.castView(view, R.id.tvCartClose, "field 'tvCartClose'");
    unbinder.tvCartCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four listener-bearing views; target doubles as the bound/cleared
   * marker.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.UserGuideFragment> implements Unbinder {
    private T target;

    View rlGuideView;

    View ivGuideView;

    View tvSearchView;

    View tvCartCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching already-nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after the per-field cleanup has run, so that cleanup still has the target to
      // work on.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled; views without listeners only have their
     * fields cleared.
     */
    protected void unbind(T target) {
      rlGuideView.setOnClickListener(null);
      target.rlGuide = null;
      ivGuideView.setOnClickListener(null);
      target.ivGuide = null;
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.etSearch = null;
      target.rlShadow = null;
      target.cardGuide = null;
      target.ivCardGuide = null;
      target.tvCardGuidTitle = null;
      target.tvCardGuidContent = null;
      tvCartCloseView.setOnClickListener(null);
      target.tvCartClose = null;
    }
  }
}
