/*
 * Binds the layout views of EditHouseInfoActivity to its fields and sends clicks on four of them
 * to its single onClick. It then returns an unbinder that undoes the bindings. bind looks up each
 * view by id, casts it to the field's type, and records the clickable views in the unbinder.
 * unbind later detaches their listeners and nulls every field, and it may run only once.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.CanNotScrollViewPager;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class EditHouseInfoActivity$$ViewBinder<T extends EditHouseInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any binding so that each clickable view can be recorded in it
    // as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description instead of returning null when the id is
    // missing from the layout, so every field set here is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.tlPublish, "field 'tlPublish'");
    target.tlPublish = finder.<TabLayout>castView(view, R.id.tlPublish, "field 'tlPublish'");
    view = finder.findRequiredView(source, R.id.vpPublish, "field 'vpPublish'");
    target.vpPublish = finder.<CanNotScrollViewPager>castView(view, R.id.vpPublish, "field 'vpPublish'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.<HHZLoadingView>castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.<ImageView>castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled, so a fast double tap reaches onClick once. All four views share the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.<TextView>castView(view, R.id.tvPublish, "field 'tvPublish'");
    unbinder.tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPreview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = finder.<TextView>castView(view, R.id.tvPreview, "field 'tvPreview'");
    unbinder.tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSync, "field 'ivSync' and method 'onClick'");
    target.ivSync = finder.<TextView>castView(view, R.id.ivSync, "field 'ivSync'");
    unbinder.ivSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditHouseInfoActivity> implements Unbinder {
    private T target;

    /**
     * Kept apart from the target's fields so that unbind can detach each click listener through
     * the unbinder's own reference.
     */
    View ivBackView;

    View tvPublishView;

    View tvPreviewView;

    View ivSyncView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second call throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, which drops the anonymous listeners'
     * hold on the target.
     */
    protected void unbind(T target) {
      target.tlPublish = null;
      target.vpPublish = null;
      target.loadingView = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      tvPublishView.setOnClickListener(null);
      target.tvPublish = null;
      tvPreviewView.setOnClickListener(null);
      target.tvPreview = null;
      ivSyncView.setOnClickListener(null);
      target.ivSync = null;
    }
  }
}
