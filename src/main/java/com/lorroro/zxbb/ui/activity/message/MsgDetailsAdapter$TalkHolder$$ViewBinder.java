/*
 * Binds the four text fields of a topic row from the source view and returns an unbinder that
 * nulls them again. The field list in bind and in unbind must stay the same.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class MsgDetailsAdapter$TalkHolder$$ViewBinder<T extends MsgDetailsAdapter.TalkHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is required, so the topic layout has to contain all four views or binding fails with
    // the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_happen_time, "field 'mTvHappenTime'");
    target.mTvHappenTime = finder.castView(view, R.id.tv_happen_time, "field 'mTvHappenTime'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'mTvUArea'");
    target.mTvUArea = finder.castView(view, R.id.tv_u_area, "field 'mTvUArea'");
    view = finder.findRequiredView(source, R.id.tv_u_time, "field 'mTvUTime'");
    target.mTvUTime = finder.castView(view, R.id.tv_u_time, "field 'mTvUTime'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MsgDetailsAdapter.TalkHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any further call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only these four fields are released; the holder's itemView is left as it is.
     */
    protected void unbind(T target) {
      target.mTvHappenTime = null;
      target.mTvUArea = null;
      target.mTvUTime = null;
      target.mTvLine = null;
    }
  }
}
