/*
 * Fills the view fields of FeedsAdapter.AnswerViewHolder from an inflated answer row and returns
 * an Unbinder that clears them later. bind looks up each view by resource id, casts it to the
 * field's declared type and assigns it. The InnerUnbinder keeps the holder so that a single unbind
 * call can null the same seven fields.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class FeedsAdapter$AnswerViewHolder$$ViewBinder<T extends FeedsAdapter.AnswerViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each lookup is required: if the id is missing from source, Finder fails with a message that
    // quotes the field description string. A layout missing any of these ids therefore breaks
    // binding before the holder is used.
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    view = finder.findRequiredView(source, R.id.ivAnswerPhoto, "field 'ivAnswerPhoto'");
    target.ivAnswerPhoto = finder.castView(view, R.id.ivAnswerPhoto, "field 'ivAnswerPhoto'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
    target.tvUArea = finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedsAdapter.AnswerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of doing nothing, so each
      // Unbinder can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivUIcon = null;
      target.ivAnswerPhoto = null;
      target.tvUName = null;
      target.tvQuestion = null;
      target.tvAnswer = null;
      target.tvUArea = null;
      target.ivAttention = null;
    }
  }
}
