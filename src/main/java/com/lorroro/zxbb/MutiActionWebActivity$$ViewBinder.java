/*
 * Looks up MutiActionWebActivity's views by id from the given source, stores them in the target's
 * fields, and sends taps on ivMore, ivClose and ivBack to the target's onClick through debouncing
 * listeners. bind returns an InnerUnbinder that remembers the three clickable views, so a later
 * unbind can detach their listeners and null the target's fields. bind must run before unbind, and
 * unbind works only once.
 */
package com.lorroro.zxbb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.widget.TitanicTextView;

public class MutiActionWebActivity$$ViewBinder<T extends MutiActionWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cut_price_main_wv, "field 'cutPriceMainWv'");
    target.cutPriceMainWv = finder.castView(view, R.id.cut_price_main_wv, "field 'cutPriceMainWv'");
    view = finder.findRequiredView(source, R.id.loading_tv, "field 'loadingTv'");
    target.loadingTv = finder.castView(view, R.id.loading_tv, "field 'loadingTv'");
    // ivBack has no field on the target, so the unbinder's backView is the only reference kept to
    // it, and unbind needs that reference to clear the listener.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MutiActionWebActivity> implements Unbinder {
    private T target;

    View moreView;

    View closeView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call fails here instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears listeners and fields in the same order bind set them, and relies on bind having
     * filled all three view references.
     */
    protected void unbind(T target) {
      moreView.setOnClickListener(null);
      target.ivMore = null;
      target.tvTitle = null;
      closeView.setOnClickListener(null);
      target.ivClose = null;
      target.cutPriceMainWv = null;
      target.loadingTv = null;
      backView.setOnClickListener(null);
    }
  }
}
