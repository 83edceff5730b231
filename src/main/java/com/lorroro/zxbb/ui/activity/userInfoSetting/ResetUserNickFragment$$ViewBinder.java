/*
 * Binds ResetUserNickFragment's etUserName and tvSave fields from the given source and sends
 * debounced tvSave clicks to target.onClick. The returned unbinder clears both fields and the
 * listener, and it throws if asked to do so a second time.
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

public class ResetUserNickFragment$$ViewBinder<T extends ResetUserNickFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps tvSaveView so that unbind can remove its click listener.
    ResetUserNickFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ResetUserNickFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ResetUserNickFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ResetUserNickFragment> implements Unbinder {
    private T target;

    View tvSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs once, from unbind(), before the target reference is dropped.
     */
    protected void unbind(T target) {
      target.etUserName = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
    }
  }
}
