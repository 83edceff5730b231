/*
 * Wires a GuideViewHolder to its layout: bind fills four view fields from required views in the
 * source, then sets catergoryGuide from the source context's string resources. The returned
 * InnerUnbinder keeps the holder until unbind clears the four views; unbinding twice throws
 * IllegalStateException.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class GuideViewHolder$$ViewBinder<T extends GuideViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Any missing id fails at bind time, with the field description in the error.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivGuidePic, "field 'ivGuidePic'");
    target.ivGuidePic = finder.castView(view, R.id.ivGuidePic, "field 'ivGuidePic'");
    view = finder.findRequiredView(source, R.id.tvGuideTitle, "field 'tvGuideTitle'");
    target.tvGuideTitle = finder.castView(view, R.id.tvGuideTitle, "field 'tvGuideTitle'");
    view = finder.findRequiredView(source, R.id.tvGuideSubTitle, "field 'tvGuideSubTitle'");
    target.tvGuideSubTitle = finder.castView(view, R.id.tvGuideSubTitle, "field 'tvGuideSubTitle'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.catergoryGuide = res.getString(R.string.discovery_card_catergory_guide);
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes this a one-shot call.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * catergoryGuide is not cleared; only the views are.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivGuidePic = null;
      target.tvGuideTitle = null;
      target.tvGuideSubTitle = null;
    }
  }
}
