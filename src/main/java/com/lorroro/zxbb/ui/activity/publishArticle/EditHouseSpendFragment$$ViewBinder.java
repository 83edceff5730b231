/*
 * Binds the spend-editing fragment's views and click handlers, and undoes that binding later. bind
 * looks up the number board and the spend text view by id and stores them in the target's fields.
 * It then puts debounced click listeners on the back icon and the confirm button, and both route
 * to target.onClick. The returned unbinder keeps those two clickable views so their listeners can
 * be removed later, and it can be used once.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.CustomNumberInputBoard;

public class EditHouseSpendFragment$$ViewBinder<T extends EditHouseSpendFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customInputNumberBoard, "field 'customInputNumberBoard'");
    target.customInputNumberBoard = (CustomNumberInputBoard) finder.castView(view, R.id.customInputNumberBoard, "field 'customInputNumberBoard'");
    view = finder.findRequiredView(source, R.id.tvSpend, "field 'tvSpend'");
    target.tvSpend = (TextView) finder.castView(view, R.id.tvSpend, "field 'tvSpend'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The fragment has no field for this view, so the unbinder keeps it to clear the listener
    // during unbind.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditHouseSpendFragment> implements Unbinder {
    private T target;

    View ivBackView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.customInputNumberBoard = null;
      target.tvSpend = null;

      ivBackView.setOnClickListener(null);

      tvConfirmView.setOnClickListener(null);
    }
  }
}
