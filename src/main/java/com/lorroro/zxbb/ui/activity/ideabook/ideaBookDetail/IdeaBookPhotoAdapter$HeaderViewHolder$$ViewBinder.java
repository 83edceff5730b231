/*
 * Fills the five header view fields of a HeaderViewHolder and returns an Unbinder that clears them
 * again. bind looks up each view by id with findRequiredView, which reports the quoted field name
 * if the view is missing, and then casts it into the matching field. The unbinder keeps the target
 * until unbind, which nulls the same five fields and may be called only once.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class IdeaBookPhotoAdapter$HeaderViewHolder$$ViewBinder<T extends IdeaBookPhotoAdapter.HeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    target.tvIdeaBookName = finder.castView(view, R.id.tvIdeaBookName, "field 'tvIdeaBookName'");
    view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
    view = finder.findRequiredView(source, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
    target.tvIdeaBookDesc = finder.castView(view, R.id.tvIdeaBookDesc, "field 'tvIdeaBookDesc'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdeaBookPhotoAdapter.HeaderViewHolder>
      implements Unbinder {
      private T target;
      protected InnerUnbinder(T target) {
        this.target = target;
      }
      @Override public final void unbind() {
        // Nulling target after the first call makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Any field bound in bind must also be cleared here so the holder drops its view references.
       */
      protected void unbind(T target) {
        target.tvIdeaBookName = null;
        target.tvPhotoCount = null;
        target.tvIdeaBookDesc = null;
        target.ivAvatar = null;
        target.tvUserName = null;
      }
  }
}
