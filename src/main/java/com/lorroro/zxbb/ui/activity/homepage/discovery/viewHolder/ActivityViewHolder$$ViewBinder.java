/*
 * Binds the view fields of an ActivityViewHolder: bind looks up seven required views in the source
 * by resource id, casts each one to its field's type, and then reads the activity category label
 * from the source's resources. It returns an InnerUnbinder that holds the target. Its unbind nulls
 * the same seven view fields and then drops the target, so unbind can only be called once. The
 * label string is left as it is on unbind.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ActivityViewHolder$$ViewBinder<T extends ActivityViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails when the id is absent from the source. The quoted field name is passed
    // along so the failure can name the field.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = (TextView) finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivActivityPicBig, "field 'ivActivityPicBig'");
    target.ivActivityPicBig = (HhzImageView) finder.castView(view, R.id.ivActivityPicBig, "field 'ivActivityPicBig'");
    view = finder.findRequiredView(source, R.id.ivActivityPicSmall1, "field 'ivActivityPicSmall1'");
    target.ivActivityPicSmall1 = (HhzImageView) finder.castView(view, R.id.ivActivityPicSmall1, "field 'ivActivityPicSmall1'");
    view = finder.findRequiredView(source, R.id.ivActivityPicSmall2, "field 'ivActivityPicSmall2'");
    target.ivActivityPicSmall2 = (HhzImageView) finder.castView(view, R.id.ivActivityPicSmall2, "field 'ivActivityPicSmall2'");
    view = finder.findRequiredView(source, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    target.tvActivityTitle = (TextView) finder.castView(view, R.id.tvActivityTitle, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.flJoinUsers, "field 'flJoinUsers'");
    target.flJoinUsers = (FrameLayout) finder.castView(view, R.id.flJoinUsers, "field 'flJoinUsers'");
    view = finder.findRequiredView(source, R.id.tvActivityJoinNum, "field 'tvActivityJoinNum'");
    target.tvActivityJoinNum = (TextView) finder.castView(view, R.id.tvActivityJoinNum, "field 'tvActivityJoinNum'");
    // The label is read through the context of the source, not from a view, so it needs no lookup
    // and no matching line in unbind.
    target.catergoryActivity = finder.getContext(source).getResources().getString(R.string.discovery_card_catergory_activity);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after clearing, so a second call throws here instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field assigned in bind; catergoryActivity is a String and stays set.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivActivityPicBig = null;
      target.ivActivityPicSmall1 = null;
      target.ivActivityPicSmall2 = null;
      target.tvActivityTitle = null;
      target.flJoinUsers = null;
      target.tvActivityJoinNum = null;
    }
  }
}
