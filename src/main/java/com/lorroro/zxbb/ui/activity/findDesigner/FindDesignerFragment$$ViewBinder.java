/*
 * Wires the fragment's layout views into its fields and later clears them. bind looks up seven
 * view ids in the source through the Finder, casts each view to its field's type and assigns it on
 * the target. It then returns an InnerUnbinder that holds the target, and calling unbind on that
 * nulls the same seven fields and drops the target.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class FindDesignerFragment$$ViewBinder<T extends FindDesignerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the Finder's failure report if the id is missing
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rv'");
    target.rv = (BetterRecyclerView) finder.castView(view, R.id.rvFeeds, "field 'rv'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'");
    target.hhzLoadingView = (HHZLoadingView) finder.castView(view, R.id.loading_view, "field 'hhzLoadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = (ImageView) finder.castView(view, R.id.iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'noteView'");
    target.noteView = (ImageView) finder.castView(view, R.id.vh_iv_note, "field 'noteView'");
    view = finder.findRequiredView(source, R.id.filter_rv, "field 'filterRecyclerView'");
    target.filterRecyclerView = (HhzRecyclerView) finder.castView(view, R.id.filter_rv, "field 'filterRecyclerView'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    return unbinder;
  }

  /**
   * bind calls this before any lookup, and it is protected so a subclassing binder can return an
   * unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindDesignerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The held target doubles as the bound flag, so a second unbind finds it null and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so a newly bound view needs a matching line here.
     */
    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rv = null;
      target.hhzLoadingView = null;
      target.backView = null;
      target.noteView = null;
      target.filterRecyclerView = null;
      target.relativeLayout = null;
    }
  }
}
