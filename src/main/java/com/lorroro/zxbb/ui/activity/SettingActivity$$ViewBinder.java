/*
 * Binds the settings screen's views into SettingActivity fields and sends their clicks to its
 * single onClick method, using ButterKnife's Finder to look up each view id in the source. bind
 * fills the target and records every view that got a click listener in an InnerUnbinder, which it
 * returns. Calling unbind on that object later detaches those listeners and nulls the target's
 * view fields. Every lookup is required, so bind must run after the layout containing all these
 * ids exists.
 */
package com.lorroro.zxbb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Type parameter T lets subclasses of SettingActivity reuse the same bindings, since only fields
 * and onClick declared on SettingActivity are touched.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
    /**
     * Lookups run in a fixed sequence and each is required: ButterKnife throws when an id is
     * absent, and the quoted description names the field or method in that error. An exception
     * stops binding part way, so fields assigned before the missing view stay set.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so each listener-bearing view can be recorded on it as soon as
        // it is found; a subclass can swap the implementation through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Reused for every lookup; only the views that get a click listener are copied to the
        // unbinder before this variable is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; every
        // clickable view here forwards to the same target.onClick, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
        target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet'");
        target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
        view = finder.findRequiredView(source, R.id.tv_edit_notify, "field 'tvEditNotify'");
        // The target field is typed View, so the found view is stored directly without castView;
        // tvSetNotify below is handled the same way.
        target.tvEditNotify = view;
        view = finder.findRequiredView(source, R.id.tv_set_notify, "field 'tvSetNotify'");
        target.tvSetNotify = view;
        view = finder.findRequiredView(source, R.id.black_pap, "field 'blackPap' and method 'onClick'");
        target.blackPap = finder.castView(view, R.id.black_pap, "field 'blackPap'");
        unbinder.blackPapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClick'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        unbinder.tvMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
        target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
        unbinder.tvOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The switches get no listener here; SettingActivity attaches its own checked-change
        // listeners in onCreate.
        view = finder.findRequiredView(source, R.id.sbPicClear, "field 'sbPicClear'");
        target.sbPicClear = finder.castView(view, R.id.sbPicClear, "field 'sbPicClear'");
        view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onClick'");
        target.tvUpgrade = finder.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'");
        unbinder.tvUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
        target.cacheSize = finder.castView(view, R.id.cache_size, "field 'cacheSize'");
        view = finder.findRequiredView(source, R.id.sbPicWaterMark, "field 'sbPicWaterMark'");
        target.sbPicWaterMark = finder.castView(view, R.id.sbPicWaterMark, "field 'sbPicWaterMark'");
        // rlEdit, rlSet, rlClearCache and tv_about have no field on the target, so the unbinder's
        // saved reference is the only way to clear their listeners later.
        view = finder.findRequiredView(source, R.id.rlEdit, "method 'onClick'");
        unbinder.rlEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlSet, "method 'onClick'");
        unbinder.rlSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rlClearCache, "method 'onClick'");
        unbinder.rlClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        unbinder.tvAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The returned unbinder holds the target until unbind is called on it.
        return unbinder;
    }

    /** The default's {@link Unbinder} this binder creates. Override {@link #createUnbinder} to use a different {@link Unbinder} implementation. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Simple unbinding. Null-out all fields and clear all listeners. */
    protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; unbind treats null as the sign that
         * bindings were already cleared.
         */
        private T target;
        View ivBackView;
        View blackPapView;
        View tvMsgView;
        View tvOutView;
        View tvUpgradeView;
        View rlEditView;
        View rlSetView;
        View rlClearCacheView;
        View tvAboutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws rather than touching views whose references have already been
            // dropped.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Listeners and fields are cleared first, then the target reference is dropped so this
            // unbinder no longer keeps the activity reachable.
            unbind(target);
            target = null;
        }

        /**
         * Assumes bind finished, since every saved view is dereferenced without a null check;
         * views that never had a listener only need their target field nulled.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.vhTvTitle = null;
            target.tvEdit = null;
            target.tvSet = null;
            target.tvEditNotify = null;
            target.tvSetNotify = null;
            blackPapView.setOnClickListener(null);
            target.blackPap = null;
            tvMsgView.setOnClickListener(null);
            target.tvMsg = null;
            tvOutView.setOnClickListener(null);
            target.tvOut = null;
            target.sbPicClear = null;
            tvUpgradeView.setOnClickListener(null);
            target.tvUpgrade = null;
            target.cacheSize = null;
            target.sbPicWaterMark = null;
            rlEditView.setOnClickListener(null);
            rlSetView.setOnClickListener(null);
            rlClearCacheView.setOnClickListener(null);
            tvAboutView.setOnClickListener(null);
        }
    }
}
