/*
 * Binds PublicCommentActivity's views to its fields and sends clicks on the send and back views to
 * its onClick. It returns an unbinder that undoes both. bind looks up each view by id and fails if
 * one is absent. It records the two clickable views so unbind can detach their listeners as well
 * as null the six view fields.
 */
package com.lorroro.zxbb.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;

public class PublicCommentActivity$$ViewBinder<T extends PublicCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView and castView pair puts its description string into the error it raises
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
    target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
    view = finder.findRequiredView(source, R.id.etEditComment, "field 'etEditComment'");
    target.etEditComment = finder.castView(view, R.id.etEditComment, "field 'etEditComment'");
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The send view is also kept on the unbinder, because unbind clears the field but still needs
    // the view to remove its listener.
    unbinder.sendView = view;
    // Clicks are debounced, so repeated taps in quick succession reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRlRefresh'");
    target.mRlRefresh = finder.castView(view, R.id.rl_refresh, "field 'mRlRefresh'");
    // The back view has no field, so the unbinder's reference is the only one bind keeps.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PublicCommentActivity> implements Unbinder {
    private T target;

    View sendView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once, because the target reference is cleared after the first call and
      // a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vhTvTitle = null;
      target.vhIvRight = null;
      target.etEditComment = null;
      target.rvComment = null;
      target.tvSend = null;
      target.mRlRefresh = null;
      sendView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
