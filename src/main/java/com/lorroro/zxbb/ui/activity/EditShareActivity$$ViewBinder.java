/*
 * Binds the views of an EditShareActivity layout to its fields and wires the back and right header
 * views to its onClick. It returns an unbinder that undoes every step. bind looks up each required
 * view by id and casts it into the target field. For the two clickable views it also keeps the
 * view inside the unbinder, so the listener can be cleared later. unbind may run only once per
 * bind: the target reference is nulled after the first call, and a second call throws.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.tagView.DraggableRootView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class EditShareActivity$$ViewBinder<T extends EditShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the description string when the id is absent, so the string names
    // the field being bound.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
    target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
    // The view is kept here because unbind nulls the target field and could not otherwise reach
    // the view to detach its listener.
    unbinder.vhIvBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on back or continue
    // yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight' and method 'onClick'");
    target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
    unbinder.vhTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditShareActivity> implements Unbinder {
    private T target;

    View vhIvBackView;

    View vhTvRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvInfo = null;
      target.ivImage = null;
      target.rootView = null;
      target.container = null;
      // Listeners are detached before the fields are nulled. Both listener views are set by every
      // completed bind, so they are non-null here.
      vhIvBackView.setOnClickListener(null);
      target.vhIvBack = null;
      target.vhTvTitle = null;
      vhTvRightView.setOnClickListener(null);
      target.vhTvRight = null;
    }
  }
}
