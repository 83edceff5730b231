/*
 * Connects EditFragment's view fields to the views in its layout and sends their clicks to the
 * fragment's onClick, using ButterKnife's Finder and Unbinder contract. bind looks up each
 * required id, casts it to the field's type and stores it on the target. For views that take
 * clicks it also keeps the view in an InnerUnbinder. unbind later uses those saved views to remove
 * the listeners and null the fields, so bind must run before any field is read and unbind exactly
 * once afterwards.
 */
package com.lorroro.zxbb.ui.activity.webEdit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

/**
 * The generic T lets subclasses of EditFragment reuse these bindings; the fields are set directly,
 * so they cannot be private on the fragment.
 */
public class EditFragment$$ViewBinder<T extends EditFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each click view can be recorded on it as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is absent from source, so a layout missing any of
        // these ids fails at bind time rather than leaving a null field.
        View view = (View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = (TextView) finder.castView(view, R.id.ivBack, "field 'ivBack'");
        unbinder.ivBackView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before it
        // re-enables itself. This keeps a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = (TextView) finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
        unbinder.tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvPreview, "field 'tvPreview' and method 'onClick'");
        target.tvPreview = (TextView) finder.castView(view, R.id.tvPreview, "field 'tvPreview'");
        unbinder.tvPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.format_bar_button_heading, "field 'formatBarButtonHeading' and method 'onClick'");
        target.formatBarButtonHeading = (ImageView) finder.castView(view, R.id.format_bar_button_heading, "field 'formatBarButtonHeading'");
        unbinder.formatBarButtonHeadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.format_bar_button_line, "field 'formatBarButtonLine' and method 'onClick'");
        target.formatBarButtonLine = (ImageView) finder.castView(view, R.id.format_bar_button_line, "field 'formatBarButtonLine'");
        unbinder.formatBarButtonLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.format_bar_button_media, "field 'formatBarButtonMedia' and method 'onClick'");
        target.formatBarButtonMedia = (ImageView) finder.castView(view, R.id.format_bar_button_media, "field 'formatBarButtonMedia'");
        unbinder.formatBarButtonMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // format_bar_buttons and, below, loadingView only get a field and no listener. They are
        // not kept on the unbinder, because unbind has no listener to remove for them.
        view = (View) finder.findRequiredView(source, R.id.format_bar_buttons, "field 'format_bar_buttons'");
        target.format_bar_buttons = (LinearLayout) finder.castView(view, R.id.format_bar_buttons, "field 'format_bar_buttons'");
        view = (View) finder.findRequiredView(source, R.id.ivSync, "field 'ivSync' and method 'onClick'");
        target.ivSync = (TextView) finder.castView(view, R.id.ivSync, "field 'ivSync'");
        unbinder.ivSyncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = (View) finder.findRequiredView(source, R.id.format_bar_button_bold, "field 'formatBarButtonBold' and method 'onClick'");
        target.formatBarButtonBold = (ImageView) finder.castView(view, R.id.format_bar_button_bold, "field 'formatBarButtonBold'");
        unbinder.formatBarButtonBoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this Unbinder to release the views; dropping it leaves the fields
        // and listeners in place.
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return an InnerUnbinder subclass that also clears
     * its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps each clickable view so unbind can clear its listener even after the target's own field
     * has been nulled.
     */
    protected static class InnerUnbinder<T extends EditFragment> implements Unbinder {
        View formatBarButtonBoldView;
        View formatBarButtonHeadingView;
        View formatBarButtonLineView;
        View formatBarButtonMediaView;
        View ivBackView;
        View ivSyncView;
        /**
         * Set to null after the first unbind; a null value marks the bindings as already cleared.
         */
        private T target;
        View tvPreviewView;
        View tvPublishView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind fails here instead of hitting null fields below.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // target is cleared only after unbind(target) finishes. If that call throws, target
            // stays set and unbind can be tried again.
            this.target = null;
        }

        /**
         * Each listener is removed before its field is nulled. Listeners hold the target, so
         * clearing them stops the views from keeping the fragment reachable.
         */
        protected void unbind(T target) {
            this.ivBackView.setOnClickListener(null);
            target.ivBack = null;
            this.tvPublishView.setOnClickListener(null);
            target.tvPublish = null;
            this.tvPreviewView.setOnClickListener(null);
            target.tvPreview = null;
            this.formatBarButtonHeadingView.setOnClickListener(null);
            target.formatBarButtonHeading = null;
            this.formatBarButtonLineView.setOnClickListener(null);
            target.formatBarButtonLine = null;
            this.formatBarButtonMediaView.setOnClickListener(null);
            target.formatBarButtonMedia = null;
            // No listener to clear for format_bar_buttons or loadingView, only their fields.
            target.format_bar_buttons = null;
            this.ivSyncView.setOnClickListener(null);
            target.ivSync = null;
            target.loadingView = null;
            this.formatBarButtonBoldView.setOnClickListener(null);
            target.formatBarButtonBold = null;
        }
    }
}
