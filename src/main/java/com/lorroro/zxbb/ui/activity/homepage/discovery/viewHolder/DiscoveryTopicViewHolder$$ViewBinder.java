/*
 * Wires a DiscoveryTopicViewHolder to its layout. bind looks up seven required views by resource
 * id, casts each into the holder's matching field, then reads the topic category label from the
 * source's resources. It returns an InnerUnbinder that holds the holder until unbind nulls the
 * seven view fields. Calls must go bind, then unbind once; a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class DiscoveryTopicViewHolder$$ViewBinder<T extends DiscoveryTopicViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // missing any of these views fails here at bind time.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.tvQustionTitle, "field 'tvQustionTitle'");
    target.tvQustionTitle = finder.castView(view, R.id.tvQustionTitle, "field 'tvQustionTitle'");
    view = finder.findRequiredView(source, R.id.tvQustionContent, "field 'tvQustionContent'");
    target.tvQustionContent = finder.castView(view, R.id.tvQustionContent, "field 'tvQustionContent'");
    view = finder.findRequiredView(source, R.id.tvQustionHot, "field 'tvQustionHot'");
    target.tvQustionHot = finder.castView(view, R.id.tvQustionHot, "field 'tvQustionHot'");
    view = finder.findRequiredView(source, R.id.ivTopicBg, "field 'ivTopicBg'");
    target.ivTopicBg = finder.castView(view, R.id.ivTopicBg, "field 'ivTopicBg'");
    view = finder.findRequiredView(source, R.id.flJoinUsers, "field 'flJoinUsers'");
    target.flJoinUsers = finder.castView(view, R.id.flJoinUsers, "field 'flJoinUsers'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    // The label is resolved through the source's own context, so it comes from whatever resources
    // that context carries.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.catergoryTopic = res.getString(R.string.discovery_card_catergory_topic);
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an InnerUnbinder that clears extra state in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryTopicViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be skipped; nulling target releases the holder and makes
     * any later call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the view fields are nulled; catergoryTopic keeps its value after unbinding.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.tvQustionTitle = null;
      target.tvQustionContent = null;
      target.tvQustionHot = null;
      target.ivTopicBg = null;
      target.flJoinUsers = null;
      target.llContent = null;
    }
  }
}
