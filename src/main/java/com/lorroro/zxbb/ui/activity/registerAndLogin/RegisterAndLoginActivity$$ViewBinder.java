/*
 * Butter Knife binder for RegisterAndLoginActivity. bind looks up the required loadingView view,
 * casts it and stores it on the activity. It returns an unbinder that later sets that field back
 * to null. The unbinder drops its target after the first unbind, so a second call throws.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class RegisterAndLoginActivity$$ViewBinder<T extends RegisterAndLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the layout has no R.id.loadingView, so
    // the cast below always receives a view.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterAndLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.loadingView = null;
    }
  }
}
