/*
 * Binds each of the seven view fields of a FeedbackFragment to its layout view by id, and returns
 * an unbinder that sets those fields back to null. Every lookup is a required one, so bind can
 * only succeed once the fragment's layout holds all seven ids. InnerUnbinder keeps the target
 * until its first unbind call.
 */
package com.lorroro.zxbb.ui.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the same target the fields are written
    // into; subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView finds the view by id, then castView converts it
    // to the field's declared type. The quoted text names the field in the finder's error
    // messages.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'backView'");
    target.backView = finder.castView(view, R.id.vh_iv_back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.vh_tv_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.rvComment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rvComment, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.etEditComment, "field 'editText'");
    target.editText = finder.castView(view, R.id.etEditComment, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'sendView'");
    target.sendView = finder.castView(view, R.id.tv_send, "field 'sendView'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'picView'");
    target.picView = finder.castView(view, R.id.iv_pic, "field 'picView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedbackFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected, because target is already null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, so the overridable unbind(T) still
      // receives the fragment.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the seven fields that bind assigned, which releases the views while the
     * fragment object itself may stay alive.
     */
    protected void unbind(T target) {
      target.backView = null;
      target.titleView = null;
      target.recyclerView = null;
      target.editText = null;
      target.sendView = null;
      target.picView = null;
      target.swipeLayout = null;
    }
  }
}
