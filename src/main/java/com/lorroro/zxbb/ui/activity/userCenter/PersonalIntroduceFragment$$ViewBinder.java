/*
 * Connects each view field of PersonalIntroduceFragment to its view and later clears them. bind
 * looks up twelve views by id in source, casts each to its field's type and assigns it. It then
 * returns an InnerUnbinder that holds the target. Calling unbind on that object sets the same
 * twelve fields back to null, and each unbinder can be used only once.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class PersonalIntroduceFragment$$ViewBinder<T extends PersonalIntroduceFragment> implements ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView fails when the id is missing from source, and the
     * quoted field text names the field in that error. For example, a layout without vh_iv_right
     * stops binding at that step, leaving the four fields before it set and the rest unset.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
        target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
        target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'");
        target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'mRlTitleBar'");
        target.mRlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'mRlTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_service_area, "field 'mTvServiceArea'");
        target.mTvServiceArea = finder.castView(view, R.id.tv_service_area, "field 'mTvServiceArea'");
        view = finder.findRequiredView(source, R.id.lin_service_area, "field 'mLinServiceArea'");
        target.mLinServiceArea = finder.castView(view, R.id.lin_service_area, "field 'mLinServiceArea'");
        view = finder.findRequiredView(source, R.id.tv_design_price, "field 'mTvDesignPrice'");
        target.mTvDesignPrice = finder.castView(view, R.id.tv_design_price, "field 'mTvDesignPrice'");
        view = finder.findRequiredView(source, R.id.lin_design_price, "field 'mLinDesignPrice'");
        target.mLinDesignPrice = finder.castView(view, R.id.lin_design_price, "field 'mLinDesignPrice'");
        view = finder.findRequiredView(source, R.id.tv_personal_intro, "field 'mTvPersonalIntro'");
        target.mTvPersonalIntro = finder.castView(view, R.id.tv_personal_intro, "field 'mTvPersonalIntro'");
        view = finder.findRequiredView(source, R.id.lin_personal_intro, "field 'mLinPersonalIntro'");
        target.mLinPersonalIntro = finder.castView(view, R.id.lin_personal_intro, "field 'mLinPersonalIntro'");
        view = finder.findRequiredView(source, R.id.tv_persoal_intro_title, "field 'tv_persoal_intro_title'");
        target.tv_persoal_intro_title = finder.castView(view, R.id.tv_persoal_intro_title, "field 'tv_persoal_intro_title'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder subclass, one that also
     * clears any extra fields it binds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the bound target until unbind is called; a null target marks this unbinder as already
     * used.
     */
    protected static class InnerUnbinder<T extends PersonalIntroduceFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the once-only check always runs; a second call throws IllegalStateException
         * because the first call set target to null.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null every field that bind assigns, so a field added to bind needs a matching line
         * here, or the fragment keeps holding that view after unbinding.
         */
        protected void unbind(T target) {
            target.mFrameContainer = null;
            target.mIvBg = null;
            target.mVhIvBack = null;
            target.mVhIvRight = null;
            target.mRlTitleBar = null;
            target.mTvServiceArea = null;
            target.mLinServiceArea = null;
            target.mTvDesignPrice = null;
            target.mLinDesignPrice = null;
            target.mTvPersonalIntro = null;
            target.mLinPersonalIntro = null;
            target.tv_persoal_intro_title = null;
        }
    }
}
