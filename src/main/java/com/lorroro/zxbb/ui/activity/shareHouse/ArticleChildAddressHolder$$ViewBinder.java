/*
 * Butter Knife binding code for ArticleChildAddressHolder. bind looks up three required views in
 * the source by id, casts each one to the type of its target field and assigns it. It then returns
 * an unbinder that later nulls the same three fields. Each lookup is required, so the item layout
 * must contain rlContent, tv_name and rl_tag.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class ArticleChildAddressHolder$$ViewBinder<T extends ArticleChildAddressHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only holds the target, so it can be created before any view is looked up.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rlContent, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
    target.rlTag = finder.castView(view, R.id.rl_tag, "field 'rlTag'");
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ArticleChildAddressHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once; a second call throws because the target reference was already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with the fields assigned in bind.
     */
    protected void unbind(T target) {
      target.rlContent = null;
      target.tvName = null;
      target.rlTag = null;
    }
  }
}
