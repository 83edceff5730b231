/*
 * Looks up the tv_name and rl_tag views in a source view, assigns them to an
 * ArticleTagListHolder's fields, and returns an unbinder that later sets them back to null.
 * findRequiredView fails when either id is missing from the layout. Each unbinder can be used
 * once; a second unbind call throws IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleTagListHolder$$ViewBinder<T extends ArticleTagListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
    target.rlTag = finder.castView(view, R.id.rl_tag, "field 'rlTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ArticleTagListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target is what sends a second unbind() call into the IllegalStateException
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.rlTag = null;
    }
  }
}
