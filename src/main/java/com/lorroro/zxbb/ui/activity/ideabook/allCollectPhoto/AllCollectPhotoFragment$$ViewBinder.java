/*
 * Binds the fragment's layout views to its fields by resource id and routes clicks from five of
 * them to the fragment's single onClick method. It returns an unbinder that later nulls those
 * fields and removes those click listeners. bind must finish before the fragment reads any bound
 * field. The returned InnerUnbinder keeps the five clickable views so it can detach their
 * listeners. It can be unbound only once per bind.
 */
package com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class AllCollectPhotoFragment$$ViewBinder<T extends AllCollectPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be recorded
    // in it as soon as that view is found.
    AllCollectPhotoFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView uses the description text to report an id that is missing from the layout,
    // and castView reports a view of the wrong type. Either failure stops binding at that field.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = (HhzRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // The view is kept in the unbinder so that unbind can remove the click listener that is set
    // just below.
    unbinder.tvRightView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All five clickable views call the
    // same target.onClick, which chooses its action by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook' and method 'onClick'");
    target.tvAddToOtherIdeabook = (TextView) finder.castView(view, R.id.tvAddToOtherIdeabook, "field 'tvAddToOtherIdeabook'");
    unbinder.tvAddToOtherIdeabookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlEditMode, "field 'rlEditMode'");
    target.rlEditMode = (RelativeLayout) finder.castView(view, R.id.rlEditMode, "field 'rlEditMode'");
    view = finder.findRequiredView(source, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
    target.tvSelectPhotoCount = (TextView) finder.castView(view, R.id.tvSelectPhotoCount, "field 'tvSelectPhotoCount'");
    view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = (ImageView) finder.castView(view, R.id.ivClose, "field 'ivClose'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    return unbinder;
  }

  /**
   * Factory hook that lets a subclass supply its own unbinder, which bind then fills with the
   * clickable views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * A null target marks the bindings as cleared. The five view fields are set by bind and are read
   * only when unbinding.
   */
  protected static class InnerUnbinder<T extends AllCollectPhotoFragment> implements Unbinder {
    private T target;

    View tvRightView;

    View ivLeftView;

    View tvDeleteView;

    View tvAddToOtherIdeabookView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than clearing the fields of a fragment whose bindings
      // are already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets each bound field back to null and detaches the five click listeners. This expects bind
     * to have recorded every clickable view first.
     */
    protected void unbind(final T target) {
      target.mRecycleView = null;
      target.loadingView = null;
      target.tvTitle = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      ivLeftView.setOnClickListener(null);
      target.ivLeft = null;
      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
      target.mTabLayout = null;
      tvAddToOtherIdeabookView.setOnClickListener(null);
      target.tvAddToOtherIdeabook = null;
      target.rlEditMode = null;
      target.tvSelectPhotoCount = null;
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      target.mTvMessage = null;
    }
  }
}
