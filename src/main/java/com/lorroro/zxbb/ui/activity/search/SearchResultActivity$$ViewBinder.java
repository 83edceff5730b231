/*
 * Connects SearchResultActivity's fields and click handler to its inflated layout. bind looks up
 * each view by id, casts it into the matching field and attaches debounced click listeners that
 * all forward to onClick. It returns an InnerUnbinder that keeps the two clicked views, so unbind
 * can detach their listeners and null the fields. Each bind can be undone only once.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so every view listed here must exist in the
    // layout set before bind runs.
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    unbinder.tvSearchView = view;
    // The debouncing listener drops rapid repeated taps. Both listeners forward to the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tlSearchResult, "field 'tlSearchResult'");
    target.tlSearchResult = finder.castView(view, R.id.tlSearchResult, "field 'tlSearchResult'");
    view = finder.findRequiredView(source, R.id.vpSearchResult, "field 'vpSearchResult'");
    target.vpSearchResult = finder.castView(view, R.id.vpSearchResult, "field 'vpSearchResult'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'activitySearchResult'");
    target.activitySearchResult = finder.castView(view, R.id.fl_content, "field 'activitySearchResult'");
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'hhzImageView'");
    target.hhzImageView = finder.castView(view, R.id.ivPhoto, "field 'hhzImageView'");
    // ivBack has no field. Its view is kept only in the unbinder so that its listener can be
    // cleared later.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends SearchResultActivity> implements Unbinder {
    private T target;

    View tvSearchView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvSearchView.setOnClickListener(null);
      target.tvSearch = null;
      target.tlSearchResult = null;
      target.vpSearchResult = null;
      target.activitySearchResult = null;
      target.hhzImageView = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
