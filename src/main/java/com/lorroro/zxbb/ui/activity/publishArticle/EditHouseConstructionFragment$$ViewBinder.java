/*
 * Connects the edit-construction fragment's layout to its fields and sends clicks on the back icon
 * and the six room rows to the fragment's onClick, using ButterKnife's Finder to look each view up
 * by id. bind finds every required view and casts it into the matching fragment field. For each
 * clickable view it also attaches a DebouncingOnClickListener and keeps the view in an
 * InnerUnbinder. The returned InnerUnbinder uses those kept views to detach the listeners and null
 * the fragment's fields, and it can be used only once.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class EditHouseConstructionFragment$$ViewBinder<T extends EditHouseConstructionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own InnerUnbinder
    // subclass that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // what that error message names. Every later lookup here is required in the same way.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is kept in the unbinder because unbind needs it to remove the listener after the
    // fragment field has been nulled.
    unbinder.ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The room labels and arrow images are bound as fields only and get no listener, so the
    // unbinder does not keep them.
    view = finder.findRequiredView(source, R.id.tvOneRoom, "field 'tvOneRoom'");
    target.tvOneRoom = finder.castView(view, R.id.tvOneRoom, "field 'tvOneRoom'");
    view = finder.findRequiredView(source, R.id.viewOneRoomGo, "field 'viewOneRoomGo'");
    target.viewOneRoomGo = finder.castView(view, R.id.viewOneRoomGo, "field 'viewOneRoomGo'");
    view = finder.findRequiredView(source, R.id.tvTwoRoom, "field 'tvTwoRoom'");
    target.tvTwoRoom = finder.castView(view, R.id.tvTwoRoom, "field 'tvTwoRoom'");
    view = finder.findRequiredView(source, R.id.viewTwoRoomGo, "field 'viewTwoRoomGo'");
    target.viewTwoRoomGo = finder.castView(view, R.id.viewTwoRoomGo, "field 'viewTwoRoomGo'");
    view = finder.findRequiredView(source, R.id.tvThreeRoom, "field 'tvThreeRoom'");
    target.tvThreeRoom = finder.castView(view, R.id.tvThreeRoom, "field 'tvThreeRoom'");
    view = finder.findRequiredView(source, R.id.viewThreeRoomGo, "field 'viewThreeRoomGo'");
    target.viewThreeRoomGo = finder.castView(view, R.id.viewThreeRoomGo, "field 'viewThreeRoomGo'");
    view = finder.findRequiredView(source, R.id.tvFourRoom, "field 'tvFourRoom'");
    target.tvFourRoom = finder.castView(view, R.id.tvFourRoom, "field 'tvFourRoom'");
    view = finder.findRequiredView(source, R.id.viewFourRoomGo, "field 'viewFourRoomGo'");
    target.viewFourRoomGo = finder.castView(view, R.id.viewFourRoomGo, "field 'viewFourRoomGo'");
    view = finder.findRequiredView(source, R.id.tvFiveRoom, "field 'tvFiveRoom'");
    target.tvFiveRoom = finder.castView(view, R.id.tvFiveRoom, "field 'tvFiveRoom'");
    view = finder.findRequiredView(source, R.id.viewFiveRoomGo, "field 'viewFiveRoomGo'");
    target.viewFiveRoomGo = finder.castView(view, R.id.viewFiveRoomGo, "field 'viewFiveRoomGo'");
    view = finder.findRequiredView(source, R.id.tvMoreRoom, "field 'tvMoreRoom'");
    target.tvMoreRoom = finder.castView(view, R.id.tvMoreRoom, "field 'tvMoreRoom'");
    view = finder.findRequiredView(source, R.id.viewMoreRoomGo, "field 'viewMoreRoomGo'");
    target.viewMoreRoomGo = finder.castView(view, R.id.viewMoreRoomGo, "field 'viewMoreRoomGo'");
    // The row containers have no field on the fragment and exist here only as click sources, so
    // the unbinder reference is the sole handle used to detach their listeners.
    view = finder.findRequiredView(source, R.id.llOneRoom, "method 'onClick'");
    unbinder.llOneRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llTwoRoom, "method 'onClick'");
    unbinder.llTwoRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llThreeRoom, "method 'onClick'");
    unbinder.llThreeRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFourRoom, "method 'onClick'");
    unbinder.llFourRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFiveRoom, "method 'onClick'");
    unbinder.llFiveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMoreRoom, "method 'onClick'");
    unbinder.llMoreRoomView = view;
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

  /**
   * Holds the target until unbind and the clickable views whose listeners must be removed. The
   * listeners capture the target, so leaving them attached keeps the fragment reachable from its
   * views.
   */
  protected static class InnerUnbinder<T extends EditHouseConstructionFragment> implements Unbinder {
    private T target;

    View ivBackView;

    View llOneRoomView;

    View llTwoRoomView;

    View llThreeRoomView;

    View llFourRoomView;

    View llFiveRoomView;

    View llMoreRoomView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here instead of clearing an already
      // cleared fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Fields are nulled on the target passed in, not read back, so this works even though the
      // fragment's ivBack reference is cleared on the next line.
      this.ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvOneRoom = null;
      target.viewOneRoomGo = null;
      target.tvTwoRoom = null;
      target.viewTwoRoomGo = null;
      target.tvThreeRoom = null;
      target.viewThreeRoomGo = null;
      target.tvFourRoom = null;
      target.viewFourRoomGo = null;
      target.tvFiveRoom = null;
      target.viewFiveRoomGo = null;
      target.tvMoreRoom = null;
      target.viewMoreRoomGo = null;
      // The six row listeners are detached last. Each one holds the target, so this cuts the
      // remaining links from the views back to the fragment.
      this.llOneRoomView.setOnClickListener(null);
      this.llTwoRoomView.setOnClickListener(null);
      this.llThreeRoomView.setOnClickListener(null);
      this.llFourRoomView.setOnClickListener(null);
      this.llFiveRoomView.setOnClickListener(null);
      this.llMoreRoomView.setOnClickListener(null);
    }
  }
}
