/*
 * Butter Knife view binder for FansFragment. bind looks up each of five required views by id in
 * the source and casts it into the fragment field of the same role. It returns an unbinder holding
 * the fragment. Calling unbind later nulls those same fields and drops the fragment, so a layout
 * change must be mirrored in both places.
 */
package com.lorroro.zxbb.ui.activity.userCenter.fans;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class FansFragment$$ViewBinder<T extends FansFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.vh_iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.rl_refresh, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.list_pic, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list_pic, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FansFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: after the first call target is null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields set in bind; a new bound view needs a line in both methods.
     */
    protected void unbind(T target) {
      target.backView = null;
      target.tvTitle = null;
      target.swipeLayout = null;
      target.recyclerView = null;
      target.loadingView = null;
    }
  }
}
