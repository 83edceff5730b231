package com.lorroro.zxbb.ui.activity.bigImgFlip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.ScaleViewPager;

/**
 * Wires BigImgFlipActivity's annotated fields to views found by id in the given source, and
 * attaches debounced click listeners that all call the activity's single onClick. Each clickable
 * view is kept on the returned unbinder so unbind can detach its listener and null the fields
 * again.
 */
public class BigImgFlipActivity$$ViewBinder<T extends BigImgFlipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    // Kept so unbind can remove this listener later.
    unbinder.view2131689637 = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    unbinder.view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vpBigImg, "field 'vpBigImg'");
    target.vpBigImg = finder.castView(view, R.id.vpBigImg, "field 'vpBigImg'");
    // ivBack has no field, only a click handler, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.view2131689635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook for supplying the unbinder instance.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, plus the three views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends BigImgFlipActivity> implements Unbinder {
    private T target;

    View view2131689635;

    View view2131689637;

    View view2131689638;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches each listener and clears each field that bind set.
     */
    protected void unbind(T target) {
      target.rlTitleBar = null;
      target.tvTitle = null;
      view2131689637.setOnClickListener(null);
      target.ivMore = null;
      view2131689638.setOnClickListener(null);
      target.ivDelete = null;
      target.vpBigImg = null;
      view2131689635.setOnClickListener(null);
    }
  }
}
