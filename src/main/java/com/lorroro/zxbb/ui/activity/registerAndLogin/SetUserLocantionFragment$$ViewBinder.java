/*
 * Binds the location fragment's two lists and GPS label as fields on the target. It attaches
 * debounced click listeners to the back and Next views, both forwarding to onClick, and returns an
 * unbinder. Neither clickable view is stored on the fragment, so the unbinder keeps them itself to
 * remove their listeners later. unbind clears the three fields and both listeners; a second call
 * throws because the target has already been cleared.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SetUserLocantionFragment$$ViewBinder<T extends SetUserLocantionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source, with the description string in
    // its message, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.rvProvince, "field 'rvProvince'");
    target.rvProvince = finder.castView(view, R.id.rvProvince, "field 'rvProvince'");
    view = finder.findRequiredView(source, R.id.rvCity, "field 'rvCity'");
    target.rvCity = finder.castView(view, R.id.rvCity, "field 'rvCity'");
    view = finder.findRequiredView(source, R.id.tvGpsLocation, "field 'tvGpsLocation'");
    target.tvGpsLocation = finder.castView(view, R.id.tvGpsLocation, "field 'tvGpsLocation'");
    // ivBack and tvNext are bound only for clicks, so the unbinder is their sole holder.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Supplies the unbinder that bind fills; a subclass can override it to return its own
   * InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetUserLocantionFragment> implements Unbinder {
    private T target;

    View ivBackView;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first call, so a repeat unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fragment's fields and detaches both listeners through the views kept in this
     * unbinder.
     */
    protected void unbind(T target) {
      target.rvProvince = null;
      target.rvCity = null;
      target.tvGpsLocation = null;

      ivBackView.setOnClickListener(null);
      tvNextView.setOnClickListener(null);
    }

  }
}
