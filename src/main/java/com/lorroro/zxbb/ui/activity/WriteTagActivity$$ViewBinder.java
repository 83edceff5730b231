/*
 * Connects WriteTagActivity's fields to the views of its layout and sends clicks on nine of those
 * views to the activity's single onClick method. bind looks up each view by resource id, casts it
 * to the field's type and assigns it. For each clickable view it also keeps the view in an
 * InnerUnbinder and attaches a listener. The returned InnerUnbinder later reverses all of this and
 * may be used only once per bind.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

/**
 * T is bounded by WriteTagActivity so that any subclass of the activity can be bound with the same
 * field assignments.
 */
public class WriteTagActivity$$ViewBinder<T extends WriteTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so every
    // view listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'ivBrand' and method 'onClick'");
    target.ivBrand = finder.castView(view, R.id.iv_brand, "field 'ivBrand'");
    // The view is kept on the unbinder because unbind nulls target.ivBrand but still needs the
    // view to detach its listener.
    unbinder.ivBrandView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then forwards to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'onClick'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    unbinder.ivTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice' and method 'onClick'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    unbinder.ivPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onClick'");
    target.ivBuy = finder.castView(view, R.id.iv_buy, "field 'ivBuy'");
    unbinder.ivBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCurrency, "field 'tvCurrency'");
    target.tvCurrency = finder.castView(view, R.id.tvCurrency, "field 'tvCurrency'");
    // The price field gets no click listener here; the activity attaches its own focus and
    // text-change handlers to it.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'rlBuy' and method 'onClick'");
    target.rlBuy = finder.castView(view, R.id.rl_buy, "field 'rlBuy'");
    unbinder.rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onClick'");
    target.rlBrand = finder.castView(view, R.id.rl_brand, "field 'rlBrand'");
    unbinder.rlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlPrice gets no listener, which matches onClick having no case for its id; the activity only
    // moves focus to it when the price is cleared.
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    unbinder.rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Callers must keep this unbinder to release the bindings; if it is discarded, the listeners
    // stay attached.
    return unbinder;
  }

  /**
   * This overridable factory lets a subclass binder return its own InnerUnbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the nine clickable views so that unbinding can detach every listener and
   * null every bound field.
   */
  protected static class InnerUnbinder<T extends WriteTagActivity> implements Unbinder {
    private T target;

    View ivBrandView;

    View ivTypeView;

    View ivPriceView;

    View ivBuyView;

    View okView;

    View cancelView;

    View rlBuyView;

    View rlBrandView;

    View rlTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder was already used, so a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the reset so that the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the matching target field is nulled;
     * the views stored here stay set.
     */
    protected void unbind(T target) {
      target.tvBrand = null;
      ivBrandView.setOnClickListener(null);
      target.ivBrand = null;
      target.tvType = null;
      ivTypeView.setOnClickListener(null);
      target.ivType = null;
      ivPriceView.setOnClickListener(null);
      target.ivPrice = null;
      target.tvBuy = null;
      ivBuyView.setOnClickListener(null);
      target.ivBuy = null;
      okView.setOnClickListener(null);
      target.ok = null;
      cancelView.setOnClickListener(null);
      target.cancel = null;
      target.tvCurrency = null;
      target.tvPrice = null;
      rlBuyView.setOnClickListener(null);
      target.rlBuy = null;
      rlBrandView.setOnClickListener(null);
      target.rlBrand = null;
      target.rlPrice = null;
      rlTypeView.setOnClickListener(null);
      target.rlType = null;
    }
  }
}
