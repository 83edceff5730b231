/*
 * ButterKnife binder for SearchArticleTagViewHolder. It fills tv1 and tv2 from the required ids
 * tv_1 and tv_2, cast to TextView. The returned unbinder nulls both fields on its first unbind()
 * and throws on any later call.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class SearchArticleTagViewHolder$$ViewBinder<T extends SearchArticleTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it holds the target whose fields are filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id fails the bind, with the quoted field description in the error.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchArticleTagViewHolder> implements Unbinder {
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
      target.tv1 = null;
      target.tv2 = null;
    }
  }
}
