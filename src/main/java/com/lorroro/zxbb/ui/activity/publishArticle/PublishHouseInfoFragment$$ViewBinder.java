/*
 * Binds the views of the house info publishing layout into a PublishHouseInfoFragment and later
 * undoes that binding. bind looks up each required view in the source and casts it into the
 * matching target field. For the eight clickable views it also sets a listener that forwards to
 * the target's onClick. Every view that gets a listener is kept in an InnerUnbinder, which bind
 * returns. Calling its unbind once clears those listeners and nulls the target's view fields.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class PublishHouseInfoFragment$$ViewBinder<T extends PublishHouseInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as its listener is set.
    // The same instance is what the caller later uses to unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field or method if the id is absent
    // from the source, so a layout missing any of these ids stops binding at that view. ivCover is
    // both a field and a click target, so it is cast into the target and also kept for unbinding.
    view = finder.findRequiredView(source, R.id.ivCover, "field 'ivCover' and method 'onClick'");
    target.ivCover = finder.castView(view, R.id.ivCover, "field 'ivCover'");
    unbinder.ivCoverView = view;
    // The debouncing listener filters rapid repeat clicks. Every handler set in bind calls the
    // same target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only and get no listener, so the unbinder does not hold
    // them.
    view = finder.findRequiredView(source, R.id.tvTitleContent, "field 'tvTitleContent'");
    target.tvTitleContent = finder.castView(view, R.id.tvTitleContent, "field 'tvTitleContent'");
    view = finder.findRequiredView(source, R.id.tvPreSayContent, "field 'tvPreSayContent'");
    target.tvPreSayContent = finder.castView(view, R.id.tvPreSayContent, "field 'tvPreSayContent'");
    view = finder.findRequiredView(source, R.id.tvConstructionContent, "field 'tvConstructionContent'");
    target.tvConstructionContent = finder.castView(view, R.id.tvConstructionContent, "field 'tvConstructionContent'");
    view = finder.findRequiredView(source, R.id.tvLocationContent, "field 'tvLocationContent'");
    target.tvLocationContent = finder.castView(view, R.id.tvLocationContent, "field 'tvLocationContent'");
    view = finder.findRequiredView(source, R.id.tvSizeContent, "field 'tvSizeContent'");
    target.tvSizeContent = finder.castView(view, R.id.tvSizeContent, "field 'tvSizeContent'");
    view = finder.findRequiredView(source, R.id.tvSpendContent, "field 'tvSpendContent'");
    target.tvSpendContent = finder.castView(view, R.id.tvSpendContent, "field 'tvSpendContent'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.flCover, "field 'flCover'");
    target.flCover = finder.castView(view, R.id.flCover, "field 'flCover'");
    view = finder.findRequiredView(source, R.id.tvAddCover, "field 'tvAddCover'");
    target.tvAddCover = finder.castView(view, R.id.tvAddCover, "field 'tvAddCover'");
    // From here each view only carries a click handler. It is not written into any target field,
    // and the unbinder reference is the only place it is kept.
    view = finder.findRequiredView(source, R.id.llEditCover, "method 'onClick'");
    unbinder.llEditCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitle, "method 'onClick'");
    unbinder.rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlPreSay, "method 'onClick'");
    unbinder.rlPreSayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlConstruction, "method 'onClick'");
    unbinder.rlConstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlLocation, "method 'onClick'");
    unbinder.rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSpend, "method 'onClick'");
    unbinder.rlSpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlSize, "method 'onClick'");
    unbinder.rlSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder for the view bindings of the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Unbinds resources bound to the view bindings of the target. */
  protected static class InnerUnbinder<T extends PublishHouseInfoFragment> implements Unbinder {
    /**
     * Non-null until the first unbind, and set to null afterwards so that a second call is
     * detected.
     */
    private T target;

    /**
     * Views whose click listeners must be removed on unbind, one for each clickable id set up in
     * bind.
     */
    View ivCoverView;

    View llEditCoverView;

    View rlTitleView;

    View rlPreSayView;

    View rlConstructionView;

    View rlSizeView;

    View rlLocationView;

    View rlSpendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is an error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners so the views no longer call back into the fragment, and nulls the
     * bound field references. The click-only views have no target field to clear.
     */
    protected void unbind(T target) {
      ivCoverView.setOnClickListener(null);
      target.ivCover = null;
      target.tvTitleContent = null;
      target.tvPreSayContent = null;
      target.tvConstructionContent = null;
      target.tvLocationContent = null;
      target.tvSizeContent = null;
      target.tvSpendContent = null;
      target.loadingView = null;
      target.flCover = null;
      target.tvAddCover = null;
      llEditCoverView.setOnClickListener(null);
      rlTitleView.setOnClickListener(null);
      rlPreSayView.setOnClickListener(null);
      rlConstructionView.setOnClickListener(null);
      rlLocationView.setOnClickListener(null);
      rlSpendView.setOnClickListener(null);
      rlSizeView.setOnClickListener(null);
    }
  }
}
