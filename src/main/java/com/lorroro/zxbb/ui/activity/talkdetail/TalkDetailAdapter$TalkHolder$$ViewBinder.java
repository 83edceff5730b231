/*
 * Finds each of the answer row holder's twelve views by id in the given source, casts it to the
 * declared type, and assigns it to the matching field. No click listeners are attached here,
 * because the holder wires its own listeners after binding. The returned InnerUnbinder can null
 * those twelve fields once, and a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;

public class TalkDetailAdapter$TalkHolder$$ViewBinder<T extends TalkDetailAdapter.TalkHolder> implements ViewBinder<T> {
    /**
     * target is not final here because no anonymous listener captures it. A missing or mistyped
     * view stops the binding at that field, and ButterKnife reports the quoted description in the
     * error.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      view = finder.findRequiredView(source, R.id.rela_layout, "field 'mRelaLayout'");
      target.mRelaLayout = finder.castView(view, R.id.rela_layout, "field 'mRelaLayout'");
      view = finder.findRequiredView(source, R.id.llScroll, "field 'llScroll'");
      target.llScroll = finder.castView(view, R.id.llScroll, "field 'llScroll'");
      // The row layout's avatar uses the id iv_uicon, the same id as the head layout. The two
      // resolve separately because each binder searches only its own source view.
      view = finder.findRequiredView(source, R.id.iv_uicon, "field 'mIvUIcon'");
      target.mIvUIcon = finder.castView(view, R.id.iv_uicon, "field 'mIvUIcon'");
      view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
      target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
      view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
      target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
      view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
      view = finder.findRequiredView(source, R.id.tvReadMore, "field 'tvReadMore'");
      target.tvReadMore = finder.castView(view, R.id.tvReadMore, "field 'tvReadMore'");
      view = finder.findRequiredView(source, R.id.tvPraise, "field 'tvPraise'");
      target.tvPraise = finder.castView(view, R.id.tvPraise, "field 'tvPraise'");
      view = finder.findRequiredView(source, R.id.tvCollect, "field 'tvCollect'");
      target.tvCollect = finder.castView(view, R.id.tvCollect, "field 'tvCollect'");
      view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
      target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
      view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
      target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
      view = finder.findRequiredView(source, R.id.glPicList, "field 'glPicList'");
      target.glPicList = finder.castView(view, R.id.glPicList, "field 'glPicList'");
      return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
    }

    /**
     * Keeps only the target. With no listeners to remove, no views need to be held.
     */
    protected static class InnerUnbinder<T extends TalkDetailAdapter.TalkHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        // Guard against a double unbind: once target is null, any further call fails with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Nulls all twelve bound fields, so the holder no longer points at its views after release.
       */
      protected void unbind(T target) {
        target.mRelaLayout = null;
        target.llScroll = null;
        target.mIvUIcon = null;
        target.mTvName = null;
        target.tvArea = null;
        target.tvContent = null;
        target.tvReadMore = null;
        target.tvPraise = null;
        target.tvCollect = null;
        target.tvComment = null;
        target.tvShare = null;
        target.glPicList = null;
      }
    }
}
