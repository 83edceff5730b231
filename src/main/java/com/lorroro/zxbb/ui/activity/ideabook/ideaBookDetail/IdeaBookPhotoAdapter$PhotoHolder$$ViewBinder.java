/*
 * Fills the image and selection-badge fields of a PhotoHolder from the given source. Each view is
 * looked up by id and cast into its field, and the returned Unbinder later nulls both fields.
 * Calling unbind a second time throws, because the unbinder drops its target after the first call.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class IdeaBookPhotoAdapter$PhotoHolder$$ViewBinder<T extends IdeaBookPhotoAdapter.PhotoHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivCollectImg, "field 'ivCollectImg'");
    target.ivCollectImg = finder.castView(view, R.id.ivCollectImg, "field 'ivCollectImg'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdeaBookPhotoAdapter.PhotoHolder> implements Unbinder {
      private T target;
      protected InnerUnbinder(T target) {
        this.target = target;
      }
      @Override public final void unbind() {
        // A cleared target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Must mirror the fields assigned in bind.
       */
      protected void unbind(T target) {
        target.ivCollectImg = null;
        target.ivSelected = null;
      }
  }
}
