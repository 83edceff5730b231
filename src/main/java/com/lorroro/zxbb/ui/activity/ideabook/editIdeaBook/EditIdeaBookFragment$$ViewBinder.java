/*
 * Binds EditIdeaBookFragment's views to its fields and routes clicks on tvRight, ivLeft and
 * tvDeleteIdeaBook to its onClick. bind looks up each view in the source, assigns the field-backed
 * ones to the target, and returns an unbinder that keeps the three clickable views. Calling unbind
 * on that unbinder detaches those listeners and nulls the target's fields. It can be called only
 * once; a second call throws.
 */
package com.lorroro.zxbb.ui.activity.ideabook.editIdeaBook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class EditIdeaBookFragment$$ViewBinder<T extends EditIdeaBookFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // The unbinder keeps this view so unbind can remove its listener later, because clearing the
    // field alone would leave the listener attached.
    unbinder.tvRightView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etEditIdeaBookTitle, "field 'etEditIdeaBookTitle'");
    target.etEditIdeaBookTitle = finder.castView(view, R.id.etEditIdeaBookTitle, "field 'etEditIdeaBookTitle'");
    view = finder.findRequiredView(source, R.id.etEditIdeaBookDesc, "field 'etEditIdeaBookDesc'");
    target.etEditIdeaBookDesc = finder.castView(view, R.id.etEditIdeaBookDesc, "field 'etEditIdeaBookDesc'");
    view = finder.findRequiredView(source, R.id.tvDescNum, "field 'tvDescNum'");
    target.tvDescNum = finder.castView(view, R.id.tvDescNum, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // ivLeft has no field on the target, so the unbinder's reference is the only one left for
    // clearing its listener.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    unbinder.ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvDeleteIdeaBook, "method 'onClick'");
    unbinder.tvDeleteIdeaBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditIdeaBookFragment> implements Unbinder {
    private T target;

    View tvRightView;

    View ivLeftView;

    View tvDeleteIdeaBookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the nulling of target always run around the overridable unbind(T).
     * After the first call target is null, which makes any second call throw.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every listener and field set by bind. The views kept on the unbinder are what make
     * listener removal possible here.
     */
    protected void unbind(T target) {
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      target.etEditIdeaBookTitle = null;
      target.etEditIdeaBookDesc = null;
      target.tvDescNum = null;
      target.loadingView = null;
      ivLeftView.setOnClickListener(null);
      tvDeleteIdeaBookView.setOnClickListener(null);
    }
  }
}
