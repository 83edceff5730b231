/*
 * Looks up the nine indicator views of a BigMapFragment in its inflated layout and stores them in
 * the fragment's fields. It returns an Unbinder that nulls those fields again. bind has to run
 * before the fragment reads any indicator, and the returned Unbinder can release the references
 * only once.
 */
package com.lorroro.zxbb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class BigMapFragment$$ViewBinder<T extends BigMapFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required: if the layout has no view with that id, the finder fails, and the
   * quoted field name in the message shows which binding was missing. The unbinder is created
   * before any lookup and holds the same target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = view;
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = view;
    view = finder.findRequiredView(source, R.id.indicator3, "field 'indicator3'");
    target.indicator3 = view;
    view = finder.findRequiredView(source, R.id.indicator4, "field 'indicator4'");
    target.indicator4 = view;
    view = finder.findRequiredView(source, R.id.indicator5, "field 'indicator5'");
    target.indicator5 = view;
    view = finder.findRequiredView(source, R.id.indicator6, "field 'indicator6'");
    target.indicator6 = view;
    view = finder.findRequiredView(source, R.id.indicator7, "field 'indicator7'");
    target.indicator7 = view;
    view = finder.findRequiredView(source, R.id.indicator8, "field 'indicator8'");
    target.indicator8 = view;
    view = finder.findRequiredView(source, R.id.indicator9, "field 'indicator9'");
    target.indicator9 = view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BigMapFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds target already null and throws, so each set of bindings can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigned.
     */
    protected void unbind(T target) {
      target.indicator1 = null;
      target.indicator2 = null;
      target.indicator3 = null;
      target.indicator4 = null;
      target.indicator5 = null;
      target.indicator6 = null;
      target.indicator7 = null;
      target.indicator8 = null;
      target.indicator9 = null;
    }
  }
}
