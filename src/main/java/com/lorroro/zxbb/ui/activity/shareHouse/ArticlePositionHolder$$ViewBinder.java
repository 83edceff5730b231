/*
 * Butter Knife binding code for ArticlePositionHolder. bind looks up thirteen required views by
 * id, casts each one to its field's type and assigns it. It returns an unbinder that later sets
 * those thirteen fields to null. Every lookup is required, so the item layout must contain all
 * thirteen ids, or binding fails for the first missing one.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticlePositionHolder$$ViewBinder<T extends ArticlePositionHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only holds the target, so it is safe to create before any lookup.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so the found view is assigned without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.iv_delete_position, "field 'ivDeletePosition'");
    target.ivDeletePosition = finder.castView(view, R.id.iv_delete_position, "field 'ivDeletePosition'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.rl_position, "field 'rlPosition'");
    target.rlPosition = finder.castView(view, R.id.rl_position, "field 'rlPosition'");
    view = finder.findRequiredView(source, R.id.iv_sys, "field 'ivSys'");
    target.ivSys = finder.castView(view, R.id.iv_sys, "field 'ivSys'");
    view = finder.findRequiredView(source, R.id.ll_sys, "field 'llSys'");
    target.llSys = finder.castView(view, R.id.ll_sys, "field 'llSys'");
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ArticlePositionHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is allowed once; a repeat call throws because the target reference is already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, so the guard above catches any
      // later call.
      target = null;
    }

    /**
     * Protected so a subclass can clear extra fields. It must list the same thirteen fields that
     * bind assigns, in step with any change there.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.ivShow = null;
      target.llTitle = null;
      target.tvTag = null;
      target.ivDelete = null;
      target.rlAddress = null;
      target.line = null;
      target.tvPosition = null;
      target.ivDeletePosition = null;
      target.loading = null;
      target.rlPosition = null;
      target.ivSys = null;
      target.llSys = null;
    }
  }
}
