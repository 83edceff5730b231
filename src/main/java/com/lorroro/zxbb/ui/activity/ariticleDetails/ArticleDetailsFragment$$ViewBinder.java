/*
 * Binds the views of an ArticleDetailsFragment's layout to its fields and clears them again. bind
 * looks up each required view by resource id in the source through the Finder, casts it to the
 * field's type and assigns it, then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object sets the same eleven fields back to null and drops the target, so a second call
 * throws.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class ArticleDetailsFragment$$ViewBinder<T extends ArticleDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and bind returns it only after every field has
    // been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a lookup failure for this id points at the field
    // that needed it.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'backView'");
    // castView gets the same id and description, so a view of the wrong type is reported against
    // this field too.
    target.backView = finder.castView(view, R.id.vh_iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'moreView'");
    target.moreView = finder.castView(view, R.id.vh_iv_right, "field 'moreView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_private, "field 'collectView'");
    target.collectView = finder.castView(view, R.id.tv_private, "field 'collectView'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.tv_comm, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'shareView'");
    target.shareView = finder.castView(view, R.id.tv_share, "field 'shareView'");
    view = finder.findRequiredView(source, R.id.lin_article_bottom, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.lin_article_bottom, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.vh_tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.iv_cover_bg, "field 'ivCoverBg'");
    target.ivCoverBg = finder.castView(view, R.id.iv_cover_bg, "field 'ivCoverBg'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder that also clears
   * fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this check makes any second unbind fail
      // with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is cleared here; a field added to bind must be cleared here as well.
     */
    protected void unbind(T target) {
      target.backView = null;
      target.moreView = null;
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.collectView = null;
      target.commentView = null;
      target.shareView = null;
      target.bottomLayout = null;
      target.loadingView = null;
      target.titleView = null;
      target.ivCoverBg = null;
    }
  }
}
