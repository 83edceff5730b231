/*
 * Binds the price-editing fragment's views from a layout source. The save label and both price
 * inputs are looked up as required views and stored in the target's fields. Clicks on save and on
 * back are routed to the target's onClick through debouncing listeners. The returned unbinder
 * keeps the two clickable views so that unbind can remove their listeners and null the target's
 * fields.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class EditDesignerPriceFragment$$ViewBinder<T extends EditDesignerPriceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etLow, "field 'etLow'");
    target.etLow = finder.castView(view, R.id.etLow, "field 'etLow'");
    view = finder.findRequiredView(source, R.id.etHigh, "field 'etHigh'");
    target.etHigh = finder.castView(view, R.id.etHigh, "field 'etHigh'");
    // The back view is only a click source, so it is kept in the unbinder but not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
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

  protected static class InnerUnbinder<T extends EditDesignerPriceFragment> implements Unbinder {
    private T target;

    View tvSaveView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled by the first and throws, so each binding can
      // be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.etLow = null;
      target.etHigh = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
