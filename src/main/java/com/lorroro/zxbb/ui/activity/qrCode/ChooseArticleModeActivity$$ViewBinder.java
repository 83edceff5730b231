/*
 * Binds views from the activity's layout into its fields and sends clicks on five views to its
 * single onClick method. bind looks up each view by id, stores it on the target, and records every
 * clickable view on an InnerUnbinder. That unbinder is returned to the caller, and unbind later
 * uses it to detach the listeners and clear the fields.
 */
package com.lorroro.zxbb.ui.activity.qrCode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ChooseArticleModeActivity$$ViewBinder<T extends ChooseArticleModeActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ConstantConditions")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound, because unbind needs those references to remove the listeners.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error if the id is missing from the layout, and the
    // description string names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.tvChooseArticleMode, "field 'tvChooseArticleMode'");
    target.tvChooseArticleMode = finder.castView(view, R.id.tvChooseArticleMode, "field 'tvChooseArticleMode'");
    view = finder.findRequiredView(source, R.id.tvAllHouseMode, "field 'tvAllHouseMode' and method 'onClick'");
    target.tvAllHouseMode = finder.castView(view, R.id.tvAllHouseMode, "field 'tvAllHouseMode'");
    unbinder.tvAllHouseModeView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap produces a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLoginWeb, "field 'tvLoginWeb' and method 'onClick'");
    target.tvLoginWeb = finder.castView(view, R.id.tvLoginWeb, "field 'tvLoginWeb'");
    unbinder.tvLoginWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDraft, "field 'tvDraft' and method 'onClick'");
    target.tvDraft = finder.castView(view, R.id.tvDraft, "field 'tvDraft'");
    unbinder.tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBlankMode and ivClose have no field on the activity; only the unbinder keeps a reference,
    // which it needs to remove their listeners.
    view = finder.findRequiredView(source, R.id.tvBlankMode, "method 'onClick'");
    unbinder.tvBlankModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    unbinder.ivCloseView = view;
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

  protected static class InnerUnbinder<T extends ChooseArticleModeActivity> implements Unbinder {
    private T target;

    View tvAllHouseModeView;

    View tvLoginWebView;

    View tvDraftView;

    View tvBlankModeView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is set to null afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * tvChooseArticleMode never gets a listener, so only its field is cleared; the four views with
     * listeners are detached and their fields nulled, and the two views with no field only lose
     * their listener.
     */
    protected void unbind(T target) {
      target.tvChooseArticleMode = null;
      tvAllHouseModeView.setOnClickListener(null);
      target.tvAllHouseMode = null;
      tvLoginWebView.setOnClickListener(null);
      target.tvLoginWeb = null;
      tvDraftView.setOnClickListener(null);
      target.tvDraft = null;
      tvBlankModeView.setOnClickListener(null);
      ivCloseView.setOnClickListener(null);
    }
  }
}
