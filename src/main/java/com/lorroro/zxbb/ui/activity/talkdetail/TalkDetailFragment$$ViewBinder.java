/*
 * Binds a TalkDetailFragment's view fields and click handlers to the views found in a given
 * source, and returns an unbinder that undoes both. bind looks up each required view by id, casts
 * it to the field's type and stores it on the target. For five of those views it also keeps the
 * view on the unbinder and installs a debouncing listener that forwards to target.onClick. unbind
 * later removes those listeners and nulls every field, and it may run only once per binding.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class TalkDetailFragment$$ViewBinder<T extends TalkDetailFragment> implements ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound; unbind needs those references to take the listeners off again.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView is expected to fail when the id is absent from the source, and it puts
        // this description in the failure message, so a renamed layout id shows up at bind time
        // rather than as a later null field.
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight' and method 'onClick'");
        target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        // The view is kept on the unbinder so that unbind can remove this listener without going
        // back to the target's field.
        unbinder.vhIvRightView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession. All
        // five clickable views route to the same target.onClick, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.btn_float, "field 'mBtnFloat' and method 'onClick'");
        target.mBtnFloat = finder.castView(view, R.id.btn_float, "field 'mBtnFloat'");
        unbinder.btnFloatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.tt_frame_bar_pic, "field 'tt_frame_bar_pic'");
        target.tt_frame_bar_pic = finder.castView(view, R.id.tt_frame_bar_pic, "field 'tt_frame_bar_pic'");
        view = finder.findRequiredView(source, R.id.tt_iv_bg, "field 'tt_iv_bg'");
        target.tt_iv_bg = finder.castView(view, R.id.tt_iv_bg, "field 'tt_iv_bg'");
        view = finder.findRequiredView(source, R.id.bgViewShadow, "field 'bgViewShadow'");
        // bgViewShadow is declared as a plain View, so the found view is stored without a cast.
        target.bgViewShadow = view;
        view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar' and method 'onClick'");
        target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
        unbinder.rlTitleBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tt_attent, "field 'tv_tt_attent' and method 'onClick'");
        target.tv_tt_attent = finder.castView(view, R.id.tv_tt_attent, "field 'tv_tt_attent'");
        unbinder.tvTtAttentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tt_question_title, "field 'tv_tt_question_title'");
        target.tv_tt_question_title = finder.castView(view, R.id.tv_tt_question_title, "field 'tv_tt_question_title'");
        view = finder.findRequiredView(source, R.id.rl_write, "field 'rlWrite' and method 'onClick'");
        target.rlWrite = finder.castView(view, R.id.rl_write, "field 'rlWrite'");
        unbinder.rlWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can return its own InnerUnbinder subclass here.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind runs, plus the five views that received click listeners.
     */
    protected static class InnerUnbinder<T extends TalkDetailFragment> implements Unbinder {
        private T target;
        View vhIvRightView;
        View btnFloatView;
        View rlTitleBarView;
        View tvTtAttentView;
        View rlWriteView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call on the same unbinder
            // throws instead of touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed before its field is nulled. The anonymous listeners capture
         * target, so clearing them stops the views from keeping the fragment reachable.
         */
        protected void unbind(T target) {
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            vhIvRightView.setOnClickListener(null);
            target.mVhIvRight = null;
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            btnFloatView.setOnClickListener(null);
            target.mBtnFloat = null;
            target.loadingView = null;
            target.tt_frame_bar_pic = null;
            target.tt_iv_bg = null;
            target.bgViewShadow = null;
            rlTitleBarView.setOnClickListener(null);
            target.rlTitleBar = null;
            tvTtAttentView.setOnClickListener(null);
            target.tv_tt_attent = null;
            target.tv_tt_question_title = null;
            rlWriteView.setOnClickListener(null);
            target.rlWrite = null;
        }
    }
}
