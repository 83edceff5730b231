/*
 * Finds the six views of the report card layout by id and assigns them to the holder's fields,
 * then returns an unbinder that sets each of those fields back to null. Every lookup is required,
 * so a layout that lacks any of the ids stops binding with an error naming that field.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class BlankViewHolder$$ViewBinder<T extends BlankViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start, and its unbind step clears the same fields in
    // the same order as they are bound here.
    InnerUnbinder unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.swlArticleOrDraft, "field 'swlArticleOrDraft'");
    target.swlArticleOrDraft = finder.castView(view, R.id.swlArticleOrDraft, "field 'swlArticleOrDraft'");
    view = finder.findRequiredView(source, R.id.ivAllHousePic, "field 'ivAllHousePic'");
    // castView casts the found view to the field's declared type, here HhzImageView.
    target.ivAllHousePic = finder.castView(view, R.id.ivAllHousePic, "field 'ivAllHousePic'");
    view = finder.findRequiredView(source, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
    target.tvAllHouseSubTitle = finder.castView(view, R.id.tvAllHouseSubTitle, "field 'tvAllHouseSubTitle'");
    view = finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    target.tvAllHouseTitle = finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
    view = finder.findRequiredView(source, R.id.ivDeleteDraft, "field 'ivDeleteDraft'");
    target.ivDeleteDraft = finder.castView(view, R.id.ivDeleteDraft, "field 'ivDeleteDraft'");
    view = finder.findRequiredView(source, R.id.llArticle, "field 'llArticle'");
    target.llArticle = finder.castView(view, R.id.llArticle, "field 'llArticle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BlankViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops the target reference after clearing
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Being protected and non-final, this can be overridden to clear further fields, while the
     * final unbind() guards against repeated calls.
     */
    protected void unbind(T target) {
      target.swlArticleOrDraft = null;
      target.ivAllHousePic = null;
      target.tvAllHouseSubTitle = null;
      target.tvAllHouseTitle = null;
      target.ivDeleteDraft = null;
      target.llArticle = null;
    }
  }
}
