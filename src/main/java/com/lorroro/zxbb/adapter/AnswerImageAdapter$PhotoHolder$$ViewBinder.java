/*
 * Binds the photo holder's image field from its layout and returns an unbinder that clears the
 * field again. bind finds the required view by id, casts it into target.sdv1, and hands back an
 * InnerUnbinder. That unbinder keeps the target until unbind nulls the field and then drops its
 * own reference.
 */
package com.lorroro.zxbb.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class AnswerImageAdapter$PhotoHolder$$ViewBinder<T extends AnswerImageAdapter.PhotoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.sdv_1, "field 'sdv1'");
    target.sdv1 = (HhzImageView) finder.castView(view, R.id.sdv_1, "field 'sdv1'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnswerImageAdapter.PhotoHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws here instead of
      // touching a cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sdv1 = null;
    }
  }
}
