/*
 * Wires the views of a CollectionDialog to its fields. bind looks up three required views by
 * resource id from the given source and casts them into textView, rlIdeas and rlView. It also
 * hooks a debounced click on textView to onViewClicked. The returned InnerUnbinder holds the
 * target and the clickable view, so unbind can later detach the listener and null the fields; it
 * works once only.
 */
package com.lorroro.zxbb.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class CollectionDialog$$ViewBinder<T extends CollectionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // The unbinder keeps this view because it is the only one given a listener, which unbind must
    // remove.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ideas, "field 'rlIdeas'");
    target.rlIdeas = finder.castView(view, R.id.rl_ideas, "field 'rlIdeas'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlView = finder.castView(view, R.id.rl_view, "field 'rlView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CollectionDialog> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind already done, so a second call fails instead of touching
      // stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.textView = null;
      target.rlIdeas = null;
      target.rlView = null;
    }
  }
}
