/*
 * Wires the twelve key views of CustomNumberInputBoard to its fields and its click handler through
 * ButterKnife. bind looks up each required view by id in source and casts it into the matching
 * field of target. It also records the view in an InnerUnbinder and attaches a debounced click
 * listener that forwards to target.onClick. The returned InnerUnbinder keeps the views needed
 * later: its unbind clears every listener and field that bind set, and it may be called only once.
 */
package com.lorroro.zxbb.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

/**
 * The bound type must be CustomNumberInputBoard or a subclass, because bind writes straight into
 * its package-visible fields tv1 to ivDelete and calls its onClick.
 */
public class CustomNumberInputBoard$$ViewBinder<T extends com.lorroro.zxbb.ui.view.CustomNumberInputBoard> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each found view can be stored in it as
    // binding proceeds; a subclass can supply its own unbinder through createUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id, and the quoted text names the
    // field and method in that error. A layout missing any of the twelve ids therefore fails here
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    // castView checks the found view against the field's declared type, TextView here, and fails
    // with the field name if the types differ.
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    // Kept so that unbind can later remove the click listener from this exact view.
    unbinder.tv1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // key normally reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every key, whether digit, point or delete, calls the same onClick with the clicked
          // view, and the target tells the keys apart by view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    unbinder.tv2View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    unbinder.tv3View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    unbinder.tv4View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    unbinder.tv5View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    unbinder.tv6View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    unbinder.tv7View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    unbinder.tv8View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
    unbinder.tv9View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPoint, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = finder.castView(view, R.id.tvPoint, "field 'tvPoint'");
    unbinder.tvPointView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onClick'");
    target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
    unbinder.tv0View = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ivDelete is an ImageView, so castView checks for that type, yet its click still goes through
    // the same onClick as the digit keys.
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    unbinder.ivDeleteView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * Protected factory used by bind; overriding it lets a subclass return an InnerUnbinder subclass
   * that also clears its own bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and each bound view between bind and unbind; its view fields are
   * package-visible and are filled directly by bind.
   */
  protected static class InnerUnbinder<T extends com.lorroro.zxbb.ui.view.CustomNumberInputBoard> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    View tv1View;

    View tv2View;

    View tv3View;

    View tv4View;

    View tv5View;

    View tv6View;

    View tv7View;

    View tv8View;

    View tv9View;

    View tvPointView;

    View tv0View;

    View ivDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching fields that were already nulled.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Cleared only after the protected unbind finishes, so an exception there leaves the
      // unbinder still marked as bound.
      this.target = null;
    }

    /**
     * Removes each stored listener and nulls the matching target field, in the same key order bind
     * used. It relies on bind having filled every view field.
     */
    protected void unbind(T target) {
      this.tv1View.setOnClickListener(null);
      target.tv1 = null;
      this.tv2View.setOnClickListener(null);
      target.tv2 = null;
      this.tv3View.setOnClickListener(null);
      target.tv3 = null;
      this.tv4View.setOnClickListener(null);
      target.tv4 = null;
      this.tv5View.setOnClickListener(null);
      target.tv5 = null;
      this.tv6View.setOnClickListener(null);
      target.tv6 = null;
      this.tv7View.setOnClickListener(null);
      target.tv7 = null;
      this.tv8View.setOnClickListener(null);
      target.tv8 = null;
      this.tv9View.setOnClickListener(null);
      target.tv9 = null;
      this.tvPointView.setOnClickListener(null);
      target.tvPoint = null;
      this.tv0View.setOnClickListener(null);
      target.tv0 = null;
      this.ivDeleteView.setOnClickListener(null);
      target.ivDelete = null;
    }
  }
}
