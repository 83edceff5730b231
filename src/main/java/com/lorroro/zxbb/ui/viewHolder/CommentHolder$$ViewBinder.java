/*
 * ButterKnife binder for CommentHolder. bind looks up fourteen required child views of source by
 * id and stores them, cast to the field types, in the holder's fields. The returned InnerUnbinder
 * holds the holder until unbind() nulls those same fourteen fields. Adding a field to
 * CommentHolder needs matching lines here in both bind and unbind.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class CommentHolder$$ViewBinder<T extends CommentHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it holds the target whose fields the lines below fill.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required: a missing id fails the whole bind with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'");
    target.ivUIcon = finder.castView(view, R.id.iv_u_icon, "field 'ivUIcon'");
    // The field tvUTime is filled from the tv_like_num id; CommentHolder uses it to show the like
    // count and as the like button.
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvUTime'");
    target.tvUTime = finder.castView(view, R.id.tv_like_num, "field 'tvUTime'");
    view = finder.findRequiredView(source, R.id.tv_u_name, "field 'tvUName'");
    target.tvUName = finder.castView(view, R.id.tv_u_name, "field 'tvUName'");
    view = finder.findRequiredView(source, R.id.tv_u_area, "field 'tvUArea'");
    target.tvUArea = finder.castView(view, R.id.tv_u_area, "field 'tvUArea'");
    view = finder.findRequiredView(source, R.id.tv_re_comment, "field 'tvReComment'");
    target.tvReComment = finder.castView(view, R.id.tv_re_comment, "field 'tvReComment'");
    view = finder.findRequiredView(source, R.id.ll_re_comment, "field 'llReComment'");
    target.llReComment = finder.castView(view, R.id.ll_re_comment, "field 'llReComment'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder'");
    target.ivOrder = finder.castView(view, R.id.iv_order, "field 'ivOrder'");
    // view and replyBg are declared as plain View, so they are assigned directly with no castView.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.reply_bg, "field 'replyBg'");
    target.replyBg = view;
    view = finder.findRequiredView(source, R.id.rela_comment, "field 'relaComment'");
    // castView casts to the field's declared type; a view of the wrong type fails with this
    // description.
    target.relaComment = finder.castView(view, R.id.rela_comment, "field 'relaComment'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CommentHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice: target is nulled after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind set.
     */
    protected void unbind(T target) {
      target.ivUIcon = null;
      target.tvUTime = null;
      target.tvUName = null;
      target.tvUArea = null;
      target.tvReComment = null;
      target.llReComment = null;
      target.tvComment = null;
      target.llType = null;
      target.tvType = null;
      target.ivOrder = null;
      target.view = null;
      target.replyBg = null;
      target.relaComment = null;
      target.tvMore = null;
    }
  }
}
