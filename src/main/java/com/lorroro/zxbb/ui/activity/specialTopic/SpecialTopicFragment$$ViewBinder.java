/*
 * Butter Knife view binding for SpecialTopicFragment. bind looks up each view by id in the source,
 * casts it and stores it in the fragment's matching field, then returns an unbinder that holds the
 * fragment. The string passed with each lookup names the field for error messages when a required
 * view is missing. A single unbind call nulls all six view fields and drops the fragment
 * reference, and a second call throws.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SpecialTopicFragment$$ViewBinder<T extends SpecialTopicFragment>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.swipeRefresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rvFeeds, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.example_titlebar_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.example_titlebar_num, "field 'numView'");
    target.numView = finder.castView(view, R.id.example_titlebar_num, "field 'numView'");
    return unbinder;
  }

  /**
   * Being a protected factory, it lets a subclass binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SpecialTopicFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so calling unbind twice is reported as an error
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the view fields are cleared, so the views can be released while the fragment object
     * itself lives on.
     */
    protected void unbind(T target) {
      target.rlRefresh = null;
      target.recyclerView = null;
      target.loadingView = null;
      target.backView = null;
      target.titleView = null;
      target.numView = null;
    }
  }
}
