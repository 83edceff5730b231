/*
 * Finds each view the head holder needs by id in the given source, casts it to the field's type,
 * and stores it on the holder. Four of these views (iv_bg, iv_uicon, tv_name, tv_attent) also get
 * a click listener that calls the holder's one onClick method. The returned InnerUnbinder keeps
 * those four views so it can later remove their listeners. Unbinding clears the listeners and
 * nulls every bound field, and a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class TalkDetailAdapter$HeadViewHolder$$ViewBinder<T extends TalkDetailAdapter.HeadViewHolder> implements ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners below capture it. The views are bound
     * in a fixed order, and the first required view that is missing or of the wrong type ends the
     * binding, so the fields after it stay unset.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      // The description string is what ButterKnife puts in its error message when the view is
      // absent or the cast fails. It names both the field and the click method bound to this id.
      view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg' and method 'onClick'");
      target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
      // The unbinder keeps its own reference to the view because unbind nulls target.mIvBg, and it
      // still needs the view to detach the listener.
      unbinder.ivBgView = view;
      // DebouncingOnClickListener drops rapid repeat clicks. The four click listeners all call the
      // same target.onClick, which tells the sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_bg_shadow, "field 'mIvBgShadow'");
      // mIvBgShadow is declared as a plain View, so the found view is assigned without a cast.
      target.mIvBgShadow = view;
      view = finder.findRequiredView(source, R.id.tv_no_bg, "field 'mTvNoBg'");
      target.mTvNoBg = finder.castView(view, R.id.tv_no_bg, "field 'mTvNoBg'");
      view = finder.findRequiredView(source, R.id.frame_bar, "field 'mFrameBar'");
      target.mFrameBar = finder.castView(view, R.id.frame_bar, "field 'mFrameBar'");
      view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUicon' and method 'onClick'");
      target.mIvUicon = finder.castView(view, R.id.iv_uicon, "field 'mIvUicon'");
      unbinder.ivUiconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
      target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
      unbinder.tvNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
      target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
      view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
      target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
      view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
      target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
      view = finder.findRequiredView(source, R.id.tv_comm, "field 'mTvComm'");
      target.mTvComm = finder.castView(view, R.id.tv_comm, "field 'mTvComm'");
      view = finder.findRequiredView(source, R.id.tv_attent, "field 'mTvAttent' and method 'onClick'");
      target.mTvAttent = finder.castView(view, R.id.tv_attent, "field 'mTvAttent'");
      unbinder.tvAttentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_answer_empty, "field 'mTvAnswerEmpty'");
      target.mTvAnswerEmpty = finder.castView(view, R.id.tv_answer_empty, "field 'mTvAnswerEmpty'");
      view = finder.findRequiredView(source, R.id.llSort, "field 'llSort'");
      target.llSort = finder.castView(view, R.id.llSort, "field 'llSort'");
      view = finder.findRequiredView(source, R.id.tvHotSort, "field 'tvHotSort'");
      target.tvHotSort = finder.castView(view, R.id.tvHotSort, "field 'tvHotSort'");
      view = finder.findRequiredView(source, R.id.tvNewSort, "field 'tvNewSort'");
      target.tvNewSort = finder.castView(view, R.id.tvNewSort, "field 'tvNewSort'");
      return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder subtype, for example one that
     * overrides unbind(T) to clear extra state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind is called. The four View fields are the clickable views
     * whose listeners must be removed.
     */
    protected static class InnerUnbinder<T extends TalkDetailAdapter.HeadViewHolder> implements Unbinder {
      /**
       * Null after the first unbind. The public unbind uses this as its only check against running
       * twice.
       */
      private T target;

      View ivBgView;

      View ivUiconView;

      View tvNameView;

      View tvAttentView;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        // A second unbind throws instead of quietly doing nothing, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Each listener is removed through the unbinder's own view reference, next to the field
       * nulled for the same id. Leaving a listener in place would keep the holder reachable from
       * the view.
       */
      protected void unbind(T target) {
        ivBgView.setOnClickListener(null);
        target.mIvBg = null;
        target.mIvBgShadow = null;
        target.mTvNoBg = null;
        target.mFrameBar = null;
        ivUiconView.setOnClickListener(null);
        target.mIvUicon = null;
        tvNameView.setOnClickListener(null);
        target.mTvName = null;
        target.mTvContent = null;
        target.mTvPraise = null;
        target.mTvLine = null;
        target.mTvComm = null;
        tvAttentView.setOnClickListener(null);
        target.mTvAttent = null;
        target.mTvAnswerEmpty = null;
        target.llSort = null;
        target.tvHotSort = null;
        target.tvNewSort = null;
      }
    }
}
