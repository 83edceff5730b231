/*
 * Connects DebugInfoFragment's layout views to its fields and its click handler. bind looks up
 * each required view by id and assigns cbHttp and tvMyUid. It then attaches debounced listeners to
 * tvCheckNet and tvCancle, and both listeners call target.onClick. The returned InnerUnbinder
 * keeps the two clickable views so that unbind can detach their listeners and clear the fields.
 */
package com.lorroro.zxbb.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class DebugInfoFragment$$ViewBinder<T extends DebugInfoFragment> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cbHttp, "field 'cbHttp'");
    target.cbHttp = finder.castView(view, R.id.cbHttp, "field 'cbHttp'");
    view = finder.findRequiredView(source, R.id.tvMyUid, "field 'tvMyUid'");
    target.tvMyUid = finder.castView(view, R.id.tvMyUid, "field 'tvMyUid'");
    // The click views are stored on the unbinder rather than on the target because the fragment
    // has no fields for them, and unbind still has to reach them to remove the listeners.
    view = finder.findRequiredView(source, R.id.tvCheckNet, "method 'onClick'");
    unbinder.tvCheckNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancle, "method 'onClick'");
    unbinder.tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DebugInfoFragment> implements Unbinder {
    private T target;

    View tvCheckNetView;

    View tvCancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first call does the work. target is cleared right after it, so any later call
     * throws instead of clearing the bindings twice.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cbHttp = null;
      target.tvMyUid = null;

      tvCheckNetView.setOnClickListener(null);

      tvCancleView.setOnClickListener(null);

    }
  }
}
