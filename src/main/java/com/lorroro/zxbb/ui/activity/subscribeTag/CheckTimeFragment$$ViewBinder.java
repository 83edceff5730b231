/*
 * Wires CheckTimeFragment to its layout for ButterKnife. bind looks up nine views and stores each
 * in the matching fragment field. It also sends clicks on the five card views to the fragment's
 * onClick. The returned InnerUnbinder keeps its own references to those card views, because unbind
 * nulls the fragment's fields and must still remove the click listeners. bind has to come before
 * unbind, and an unbinder clears its bindings only once.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class CheckTimeFragment$$ViewBinder<T extends CheckTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded in it as soon as it is
    // looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required: a view missing from source fails the bind with the quoted
    // field description instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.card_prepare, "field 'cardPrepare' and method 'onClick'");
    target.cardPrepare = finder.castView(view, R.id.card_prepare, "field 'cardPrepare'");
    // Kept so unbind can detach the listener from this exact view.
    unbinder.cardPrepareView = view;
    // The debouncing listener drops clicks that follow an accepted one in quick succession, so a
    // burst of taps on a card reaches target.onClick once rather than repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_ing, "field 'cardIng' and method 'onClick'");
    target.cardIng = finder.castView(view, R.id.card_ing, "field 'cardIng'");
    unbinder.cardIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_living, "field 'cardLiving' and method 'onClick'");
    target.cardLiving = finder.castView(view, R.id.card_living, "field 'cardLiving'");
    unbinder.cardLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_none, "field 'cardNone' and method 'onClick'");
    target.cardNone = finder.castView(view, R.id.card_none, "field 'cardNone'");
    unbinder.cardNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The design card gets the same listener as the other four cards; what a click on it does is
    // decided by the fragment's onClick.
    view = finder.findRequiredView(source, R.id.card_desgin, "field 'cardDesgin' and method 'onClick'");
    target.cardDesgin = finder.castView(view, R.id.card_desgin, "field 'cardDesgin'");
    unbinder.cardDesginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.llBase = finder.castView(view, R.id.ll_base, "field 'llBase'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind, plus the five card views whose listeners it must clear.
   */
  protected static class InnerUnbinder<T extends CheckTimeFragment> implements Unbinder {
    View cardPrepareView;

    View cardIngView;

    View cardLivingView;

    View cardNoneView;

    View cardDesginView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvMsgCount = null;
      target.rlTop = null;
      // Listeners are cleared through the unbinder's own view references, so the fragment stops
      // receiving clicks from views that outlive this binding.
      cardPrepareView.setOnClickListener(null);
      target.cardPrepare = null;
      cardIngView.setOnClickListener(null);
      target.cardIng = null;
      cardLivingView.setOnClickListener(null);
      target.cardLiving = null;
      cardNoneView.setOnClickListener(null);
      target.cardNone = null;
      cardDesginView.setOnClickListener(null);
      target.cardDesgin = null;
      target.llBase = null;
      target.loadingView = null;
    }
  }
}
