/*
 * Connects SetDesignerPriceFragment to its inflated layout. bind looks up the two price inputs,
 * the negotiable check box and the next button by id, and casts each into the fragment's field.
 * Clicks on the next and back views all go to the fragment's single onClick, which tells them
 * apart by id. The returned InnerUnbinder keeps the clickable views so that unbind can detach
 * their listeners and clear the fields, and it can be used only once.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SetDesignerPriceFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.registerAndLogin.SetDesignerPriceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etLow, "field 'etLow'");
    target.etLow = finder.castView(view, R.id.etLow, "field 'etLow'");
    view = finder.findRequiredView(source, R.id.etHigh, "field 'etHigh'");
    target.etHigh = finder.castView(view, R.id.etHigh, "field 'etHigh'");
    view = finder.findRequiredView(source, R.id.cbPriceDiscuss, "field 'cbPriceDiscuss'");
    target.cbPriceDiscuss = finder.castView(view, R.id.cbPriceDiscuss, "field 'cbPriceDiscuss'");
    // The next view is stored on the fragment and also gets a click listener, so the unbinder
    // keeps its own reference to remove that listener later.
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the fragment, so the unbinder's reference is the only way
    // unbind can reach it.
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

  /**
   * Lets a subclass of this binder supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.registerAndLogin.SetDesignerPriceFragment> implements Unbinder {
    private T target;

    View tvNextView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.etLow = null;
      target.etHigh = null;
      target.cbPriceDiscuss = null;
      // Listeners are removed through the unbinder's stored views, because the fragment's fields
      // are being cleared.
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
