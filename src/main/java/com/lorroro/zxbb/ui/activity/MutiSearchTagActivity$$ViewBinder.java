/*
 * Connects a MutiSearchTagActivity to the views of its layout and undoes that link later. bind
 * looks up each required id in source, casts the view and stores it in the matching field of
 * target. It also sets click listeners on the clear, cancel and add views that all call
 * target.onClick. The returned unbinder keeps those three views so it can remove their listeners,
 * then nulls every bound field. It can run only once.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.TitanicTextView;

public class MutiSearchTagActivity$$ViewBinder<T extends MutiSearchTagActivity> implements ViewBinder<T> {
  /**
   * Fills all thirteen view fields of target in turn. The description strings only name the field
   * or method in the message ButterKnife reports when a required view is missing or has the wrong
   * type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
    target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
    target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
    target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The description names both the field and the click method, because this id serves both the
    // ivClear field and the onClick handler.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    // The unbinder keeps its own reference to the view, so it can still remove the listener after
    // the field on target has been set to null.
    unbinder.ivClearView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach doClick. All
    // three clickable views share the single onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_edit, "field 'frameEdit'");
    target.frameEdit = finder.castView(view, R.id.frame_edit, "field 'frameEdit'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.loading_tv, "field 'loadingTv'");
    target.loadingTv = finder.castView(view, R.id.loading_tv, "field 'loadingTv'");
    view = finder.findRequiredView(source, R.id.base_layout, "field 'baseLayout'");
    target.baseLayout = finder.castView(view, R.id.base_layout, "field 'baseLayout'");
    return unbinder;
  }

  /**
   * Returns the holder that the listener views are recorded into during bind. Because the method
   * is protected, a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three views that got click listeners. The target is nulled after the
   * first unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends MutiSearchTagActivity> implements Unbinder {
    private T target;

    View ivClearView;
    View tvCancelView;
    View tvAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws IllegalStateException instead of clearing
     * the bindings twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through the view stored during bind before the matching field is
     * nulled. This releases the anonymous listeners that hold target.
     */
    protected void unbind(T target) {
      target.vhIvBack = null;
      target.vhTvTitle = null;
      target.vhIvRight = null;
      target.vhTvRight = null;
      target.vhIvShare = null;
      target.etSearch = null;
      ivClearView.setOnClickListener(null);
      target.ivClear = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.frameEdit = null;
      tvAddView.setOnClickListener(null);
      target.tvAdd = null;
      target.listview = null;
      target.loadingTv = null;
      target.baseLayout = null;
    }
  }
}
