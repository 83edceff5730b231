/*
 * Butter Knife's generated binder for ShareDialog. It looks up nine views in the inflated share
 * layout by resource id, casts each one and stores it directly into the matching package-visible
 * field of the dialog. The returned unbinder later clears exactly those fields. The dialog must
 * call bind before reading any of these fields, and unbind can succeed only once.
 */
package com.lorroro.zxbb.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

// Generated code from Butter Knife. Do not modify!
public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ViewBinder<T> {
  /**
   * Each findRequiredView call uses its quoted description in the exception Butter Knife raises
   * when the id is missing from the layout. castView does the same when the view is not the
   * field's declared type. As a result, the first missing or mismatched view aborts the binding,
   * leaving any fields not yet reached as null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rl_answer, "field 'rlAnswer'");
    target.rlAnswer = finder.castView(view, R.id.rl_answer, "field 'rlAnswer'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.rl_image, "field 'rlImage'");
    target.rlImage = finder.castView(view, R.id.rl_image, "field 'rlImage'");
    view = finder.findRequiredView(source, R.id.iv_article, "field 'ivArticle'");
    target.ivArticle = finder.castView(view, R.id.iv_article, "field 'ivArticle'");
    view = finder.findRequiredView(source, R.id.tv_article, "field 'tvArticle'");
    target.tvArticle = finder.castView(view, R.id.tv_article, "field 'tvArticle'");
    view = finder.findRequiredView(source, R.id.rl_article, "field 'rlArticle'");
    target.rlArticle = finder.castView(view, R.id.rl_article, "field 'rlArticle'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShareDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call is what makes a second unbind throw instead of silently
     * doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same set, so the dialog stops referencing the
     * views once they are gone.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvContent = null;
      target.rlAnswer = null;
      target.ivPhoto = null;
      target.rlImage = null;
      target.ivArticle = null;
      target.tvArticle = null;
      target.rlArticle = null;
      target.rlShare = null;
    }
  }
}
