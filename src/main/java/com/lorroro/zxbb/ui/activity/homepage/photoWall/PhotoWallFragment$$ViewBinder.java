/*
 * Binds the photo wall fragment's toolbar views and its two lists from a root view in one pass,
 * and returns an unbinder that clears them later. bind looks up each required id and casts the
 * view into the matching fragment field. For the four clickable views it also keeps the raw view
 * in the unbinder and routes debounced clicks to the fragment's onClick. The unbinder holds the
 * fragment until unbind runs once, then drops the listeners and fields and forgets the fragment,
 * so a second call throws.
 */
package com.lorroro.zxbb.ui.activity.homepage.photoWall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;

public class PhotoWallFragment$$ViewBinder<T extends com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found; a subclass can override createUnbinder to supply its own type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the click method that need this view, and is
    // passed to the finder along with the id.
    view = finder.findRequiredView(source, R.id.topbar_left_btn, "field 'topbarLeftBtn' and method 'onClick'");
    target.topbarLeftBtn = finder.castView(view, R.id.topbar_left_btn, "field 'topbarLeftBtn'");
    unbinder.topbarLeftBtnView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat taps before calling doClick, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_title_tv, "field 'topbarTitleTv' and method 'onClick'");
    target.topbarTitleTv = finder.castView(view, R.id.topbar_title_tv, "field 'topbarTitleTv'");
    unbinder.topbarTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ablum, "field 'ivAblum' and method 'onClick'");
    target.ivAblum = finder.castView(view, R.id.iv_ablum, "field 'ivAblum'");
    unbinder.ivAblumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.topbar_right_btn, "field 'topbarRightBtn' and method 'onClick'");
    target.topbarRightBtn = finder.castView(view, R.id.topbar_right_btn, "field 'topbarRightBtn'");
    unbinder.topbarRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout and both lists have no click handler, so they are only cast into fields and are
    // not kept in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_comm_topbar, "field 'llCommTopbar'");
    target.llCommTopbar = finder.castView(view, R.id.ll_comm_topbar, "field 'llCommTopbar'");
    view = finder.findRequiredView(source, R.id.rvPhotoList, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rvPhotoList, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.rvAlbumList, "field 'rvAlbumList'");
    target.rvAlbumList = finder.castView(view, R.id.rvAlbumList, "field 'rvAlbumList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps only the views whose listeners must be removed; the target reference doubles as the flag
   * that unbinding has not happened yet.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.activity.homepage.photoWall.PhotoWallFragment> implements Unbinder {
    private T target;

    View topbarLeftBtnView;

    View topbarTitleTvView;

    View ivAblumView;

    View topbarRightBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored at bind time, because the fragment fields
      // are set to null in this same pass.
      topbarLeftBtnView.setOnClickListener(null);
      target.topbarLeftBtn = null;
      topbarTitleTvView.setOnClickListener(null);
      target.topbarTitleTv = null;
      ivAblumView.setOnClickListener(null);
      target.ivAblum = null;
      topbarRightBtnView.setOnClickListener(null);
      target.topbarRightBtn = null;
      target.llCommTopbar = null;
      target.rvPhotoList = null;
      target.rvAlbumList = null;
    }
  }
}
