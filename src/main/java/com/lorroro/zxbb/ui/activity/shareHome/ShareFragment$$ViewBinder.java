/*
 * Connects a ShareFragment's view fields to the views of its layout, and routes clicks on six of
 * those views back to the fragment. bind looks up each id through the Finder and casts the view
 * into the matching field. For each clickable view it also attaches a debouncing listener and
 * records the view in an InnerUnbinder, which is returned to the caller. That unbinder's unbind
 * removes the six listeners and nulls every bound field. It works once per bind; a second call
 * throws.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

/**
 * Typed on ShareFragment or a subclass, so the anonymous listeners can call target.onClick() and
 * target.onClick(View) directly.
 */
public class ShareFragment$$ViewBinder<T extends ShareFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup, so each clickable view can be stored in it as soon as it is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and the handler, and only feeds the error raised
        // when source has no view with this id, so a layout without this id stops binding at this
        // step.
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'vhIvBack' and method 'onClick'");
        // castView checks the view against the field's declared type, so a layout that uses
        // another widget class for this id fails here rather than at a later use.
        target.vhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'vhIvBack'");
        // Kept so unbind can detach the listener; the six views that get listeners are the only
        // views stored.
        unbinder.vhIvBackView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // dispatched, so a quick double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back view goes to the no-argument onClick, which finishes the host activity;
                // the other five pass the clicked view on, because onClick(View) switches on its
                // id.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
        target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
        target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
        view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'llAggreagtion'");
        target.llAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'llAggreagtion'");
        view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'vhIvNote'");
        target.vhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'vhIvNote'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'vhIvRight'");
        target.vhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'vhIvRight'");
        view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'vhTvRight'");
        target.vhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'vhTvRight'");
        view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'vhIvShare'");
        target.vhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'vhIvShare'");
        view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
        target.viewHead = finder.castView(view, R.id.view_head, "field 'viewHead'");
        view = finder.findRequiredView(source, R.id.list_share, "field 'listShare'");
        target.listShare = finder.castView(view, R.id.list_share, "field 'listShare'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser'");
        target.tvAddressUser = finder.castView(view, R.id.tv_address_user, "field 'tvAddressUser'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        unbinder.rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, whose id lets the shared handler tell the address row
                // apart from the room, size, example and note views.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_room, "field 'tvRoom'");
        target.tvRoom = finder.castView(view, R.id.tv_room, "field 'tvRoom'");
        view = finder.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onClick'");
        target.rlRoom = finder.castView(view, R.id.rl_room, "field 'rlRoom'");
        unbinder.rlRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.rl_size, "field 'rlSize' and method 'onClick'");
        target.rlSize = finder.castView(view, R.id.rl_size, "field 'rlSize'");
        unbinder.rlSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_example, "field 'tvExample'");
        target.tvExample = finder.castView(view, R.id.tv_example, "field 'tvExample'");
        view = finder.findRequiredView(source, R.id.rl_example, "field 'rlExample' and method 'onClick'");
        target.rlExample = finder.castView(view, R.id.rl_example, "field 'rlExample'");
        unbinder.rlExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.list_tag, "field 'listTag'");
        target.listTag = finder.castView(view, R.id.list_tag, "field 'listTag'");
        view = finder.findRequiredView(source, R.id.rl_list, "field 'rlList'");
        target.rlList = finder.castView(view, R.id.rl_list, "field 'rlList'");
        view = finder.findRequiredView(source, R.id.vh_note, "field 'vhNote' and method 'onClick'");
        target.vhNote = finder.castView(view, R.id.vh_note, "field 'vhNote'");
        unbinder.vhNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        // The returned unbinder keeps a reference to target until its unbind is called.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
     * clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the views that got listeners. The package-visible view fields are
     * filled by bind, so unbind(T) relies on a bind that completed.
     */
    protected static class InnerUnbinder<T extends ShareFragment> implements Unbinder {
        private T target;

        View vhIvBackView;
        View rlAddressView;
        View rlRoomView;
        View rlSizeView;
        View rlExampleView;
        View vhNoteView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the already-unbound flag, because it is nulled at the end of the
            // first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            target = null;
        }

        /**
         * On each clickable view the listener is cleared first, so the view no longer reaches the
         * fragment through the anonymous listener; then the fragment's field is nulled. Every
         * field set in bind is cleared here.
         */
        protected void unbind(T target) {
            vhIvBackView.setOnClickListener(null);
            target.vhIvBack = null;
            target.vhTvTitle = null;
            target.tvTitle = null;
            target.tvSmallTitle = null;
            target.llAggreagtion = null;
            target.vhIvNote = null;
            target.vhIvRight = null;
            target.vhTvRight = null;
            target.vhIvShare = null;
            target.viewHead = null;
            target.listShare = null;
            target.rlRefresh = null;
            target.tvAddressUser = null;
            rlAddressView.setOnClickListener(null);
            target.rlAddress = null;
            target.tvRoom = null;
            rlRoomView.setOnClickListener(null);
            target.rlRoom = null;
            target.tvSize = null;
            rlSizeView.setOnClickListener(null);
            target.rlSize = null;
            target.tvExample = null;
            rlExampleView.setOnClickListener(null);
            target.rlExample = null;
            target.title = null;
            target.listTag = null;
            target.rlList = null;
            vhNoteView.setOnClickListener(null);
            target.vhNote = null;
            target.loading = null;
        }
    }
}
