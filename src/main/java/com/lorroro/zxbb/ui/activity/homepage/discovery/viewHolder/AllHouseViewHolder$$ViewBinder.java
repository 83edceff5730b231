/*
 * Binds the view fields of an AllHouseViewHolder: bind looks up eight required views in the source
 * by resource id, casts each one to its field's type, and then reads the all-house category label
 * from the source's resources. The returned InnerUnbinder keeps the target until unbind. unbind
 * nulls those eight view fields and then drops the target, so a second call fails. The label
 * string is not cleared.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class AllHouseViewHolder$$ViewBinder<T extends AllHouseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails when the id is absent from the source. The quoted field name is passed
    // along so the failure can name the field.
    view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = (TextView) finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivAllHousePic, "field 'ivAllHousePic'");
    target.ivAllHousePic = (HhzImageView) finder.castView(view, R.id.ivAllHousePic, "field 'ivAllHousePic'");
    view = finder.findRequiredView(source, R.id.tvHouseIcon, "field 'tvHouseIcon'");
    target.tvHouseIcon = (TextView) finder.castView(view, R.id.tvHouseIcon, "field 'tvHouseIcon'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = (HhzImageView) finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserDesigner, "field 'tvUserDesigner'");
    target.tvUserDesigner = (TextView) finder.castView(view, R.id.tvUserDesigner, "field 'tvUserDesigner'");
    view = finder.findRequiredView(source, R.id.tvHouseInfo, "field 'tvHouseInfo'");
    target.tvHouseInfo = (TextView) finder.castView(view, R.id.tvHouseInfo, "field 'tvHouseInfo'");
    view = finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    target.tvAllHouseTitle = (TextView) finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    // Read through the context of the source, so there is no view to look up and nothing to clear
    // in unbind.
    target.catergoryAllHouse = finder.getContext(source).getResources().getString(R.string.discovery_card_catergory_allhouse);
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllHouseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a repeat call throws here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind assigned them; catergoryAllHouse stays set.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivAllHousePic = null;
      target.tvHouseIcon = null;
      target.ivAvatar = null;
      target.tvUserName = null;
      target.tvUserDesigner = null;
      target.tvHouseInfo = null;
      target.tvAllHouseTitle = null;
    }
  }
}
