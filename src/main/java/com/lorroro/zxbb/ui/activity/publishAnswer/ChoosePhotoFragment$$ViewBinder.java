/*
 * Connects the fragment's views to its fields and sends their clicks to its onClick method. bind
 * looks up each view by id in source and casts it into the matching fragment field. For tvTitle,
 * tvComplete, ib_triangle and ivBack it also attaches a debouncing listener that calls
 * target.onClick. Those four views are stored in the InnerUnbinder that bind returns, so that
 * unbind can later remove the listeners and clear the fields.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ChoosePhotoFragment$$ViewBinder<T extends ChoosePhotoFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view with a click listener can be
    // recorded on it as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.rvPhotoList, "field 'rvPhotoList'");
    target.rvPhotoList = finder.castView(view, R.id.rvPhotoList, "field 'rvPhotoList'");
    view = finder.findRequiredView(source, R.id.rvAlbumList, "field 'rvAlbumList'");
    target.rvAlbumList = finder.castView(view, R.id.rvAlbumList, "field 'rvAlbumList'");
    // This one view is both the tvTitle field and a click target, so it is stored on the unbinder
    // as well as in the fragment.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    unbinder.tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvComplete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tvComplete, "field 'tvComplete'");
    unbinder.tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_triangle, "field 'ibTriangle' and method 'onClick'");
    target.ibTriangle = finder.castView(view, R.id.ib_triangle, "field 'ibTriangle'");
    unbinder.ibTriangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack is only a click target and has no field in the fragment; backView is its only
    // reference, kept so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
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
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the four views that received listeners; the target is nulled
   * after the first unbind.
   */
  protected static class InnerUnbinder<T extends ChoosePhotoFragment> implements Unbinder {
    private T target;

    View ibTriangleView;

    View tvTitleView;

    View tvCompleteView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views stored here rather than through the fragment fields,
     * since ivBack has no field and the fields are set to null in this same pass.
     */
    protected void unbind(T target) {
      target.rvPhotoList = null;
      target.rvAlbumList = null;
      tvTitleView.setOnClickListener(null);
      target.tvTitle = null;
      tvCompleteView.setOnClickListener(null);
      target.tvComplete = null;
      ibTriangleView.setOnClickListener(null);
      target.ibTriangle = null;
      backView.setOnClickListener(null);
    }
  }
}
