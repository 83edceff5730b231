/*
 * Binds the eight views of a message row onto TalkHolder's fields. It also routes clicks on the
 * row container to TalkHolder.onClick through a debouncing listener. The unbinder keeps the
 * clicked view so that unbind can remove that listener before it nulls the fields. Each unbinder
 * can unbind only once.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class MsgItemAdapter$TalkHolder$$ViewBinder<T extends MsgItemAdapter.TalkHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a missing rela_layout reports both
    // in its failure.
    view = finder.findRequiredView(source, R.id.rela_layout, "field 'mRelaLayout' and method 'onClick'");
    target.mRelaLayout = finder.castView(view, R.id.rela_layout, "field 'mRelaLayout'");
    // The view is kept on the unbinder because unbind nulls target.mRelaLayout but still has to
    // clear the listener on the view itself.
    unbinder.relaLayoutView = view;
    // The debouncing wrapper keeps rapid repeated taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven views are only stored in fields; none gets a listener.
    view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUIcon'");
    target.mIvUIcon = finder.castView(view, R.id.iv_uicon, "field 'mIvUIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'mTvComm'");
    target.mTvComm = finder.castView(view, R.id.tv_comm, "field 'mTvComm'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MsgItemAdapter.TalkHolder> implements Unbinder {
    private T target;
    View relaLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed before the fields are nulled, so the detached view no longer holds
      // a reference to the holder.
      this.relaLayoutView.setOnClickListener(null);
      target.mRelaLayout = null;
      target.mIvUIcon = null;
      target.mTvName = null;
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mTvPraise = null;
      target.mTvComm = null;
      target.mTvTime = null;
    }
  }
}
