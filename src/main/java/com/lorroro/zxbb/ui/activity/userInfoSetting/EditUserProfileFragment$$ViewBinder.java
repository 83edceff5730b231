/*
 * Binds EditUserProfileFragment's views from the given source onto the fragment and returns an
 * unbinder that undoes it. bind looks up each required view by id and sets the typed fields. It
 * attaches debounced click listeners to tvSave and ivBack, and both forward to target.onClick.
 * unbind may be called only once.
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

public class EditUserProfileFragment$$ViewBinder<T extends EditUserProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound.
    EditUserProfileFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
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
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.etProfile, "field 'etProfile'");
    target.etProfile = finder.castView(view, R.id.etProfile, "field 'etProfile'");
    // ivBack has no field on the target, so only the unbinder holds a reference to it, used later
    // to detach its listener.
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

  protected EditUserProfileFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new EditUserProfileFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditUserProfileFragment> implements Unbinder {
    private T target;

    View tvSaveView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved at bind time, because ivBack cannot be reached
     * through any target field.
     */
    protected void unbind(T target) {
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.tvCount = null;
      target.etProfile = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
