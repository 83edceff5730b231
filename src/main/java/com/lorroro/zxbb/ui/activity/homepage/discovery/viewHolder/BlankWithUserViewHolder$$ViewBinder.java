/*
 * Finds the seven views of the user card layout by id, assigns them to the holder's fields and
 * loads the category label text from the item view's resources. It then returns an unbinder that
 * nulls the view fields. A missing id stops binding with an error naming the field.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class BlankWithUserViewHolder$$ViewBinder<T extends BlankWithUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // Each lookup pairs findRequiredView, which fails when the id is absent, with castView, which
    // casts to the field's type; the quoted description is used in those errors.
    View view = finder.findRequiredView(source, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    target.tvCardCatergory = finder.castView(view, R.id.tvCardCatergory, "field 'tvCardCatergory'");
    view = finder.findRequiredView(source, R.id.ivBlankCover, "field 'ivBlankCover'");
    target.ivBlankCover = finder.castView(view, R.id.ivBlankCover, "field 'ivBlankCover'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    target.tvAllHouseTitle = finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    view = finder.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo'");
    target.rlUserInfo = finder.castView(view, R.id.rlUserInfo, "field 'rlUserInfo'");
    view = finder.findRequiredView(source, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
    target.tvAllHouseSubTitle = finder.castView(view, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
    // The context comes from the source view, so the label is read with that view's resource
    // configuration, such as its locale.
    Context context = finder.getContext(source);
    target.catergoryBlank = context.getResources().getString(R.string.discovery_card_catergory_blank);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BlankWithUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, since the first call nulls target after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the seven view fields; the category string set during bind keeps its value.
     */
    protected void unbind(T target) {
      target.tvCardCatergory = null;
      target.ivBlankCover = null;
      target.ivAvatar = null;
      target.tvUserName = null;
      target.tvAllHouseTitle = null;
      target.rlUserInfo = null;
      target.tvAllHouseSubTitle = null;
    }
  }
}
