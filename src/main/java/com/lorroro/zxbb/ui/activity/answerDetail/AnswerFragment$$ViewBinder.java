/*
 * Connects an AnswerFragment to its layout for ButterKnife: bind looks up each required view by
 * id, stores it in the fragment's matching field and sends clicks on seven of them to the
 * fragment's single onClick. The returned InnerUnbinder keeps its own references to those seven
 * clickable views. Calling its unbind once removes their listeners and nulls every field bind
 * filled; a second call throws.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.ImgNumView;

/**
 * Bound to any AnswerFragment subtype, so the same lookups fill the inherited fields of subclasses
 * too.
 */
public class AnswerFragment$$ViewBinder<T extends AnswerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error; castView likewise reports a view whose type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept here, not read back from the fragment, so unbind can reach the view even if the
    // fragment's field was reassigned meanwhile.
    unbinder.ivBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being handled, so rapid double taps call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with no click handler are only assigned to a field; the unbinder keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMoveTitle, "field 'tvMoveTitle'");
    target.tvMoveTitle = finder.castView(view, R.id.tvMoveTitle, "field 'tvMoveTitle'");
    view = finder.findRequiredView(source, R.id.llMoveTitle, "field 'llMoveTitle'");
    target.llMoveTitle = finder.castView(view, R.id.llMoveTitle, "field 'llMoveTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_comment, "field 'tvAddComment' and method 'onClick'");
    target.tvAddComment = finder.castView(view, R.id.tv_add_comment, "field 'tvAddComment'");
    unbinder.tvAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its underscore name iv_more while the unbinder's reference is ivMoreView;
    // the description string follows the field name.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClick'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    unbinder.ivZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pri, "field 'ivPri' and method 'onClick'");
    target.ivPri = finder.castView(view, R.id.iv_pri, "field 'ivPri'");
    unbinder.ivPriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.rlEditComment, "field 'mRlEditComment'");
    target.mRlEditComment = finder.castView(view, R.id.rlEditComment, "field 'mRlEditComment'");
    view = finder.findRequiredView(source, R.id.etEditComment, "field 'etEditComment'");
    target.etEditComment = finder.castView(view, R.id.etEditComment, "field 'etEditComment'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(view, R.id.tv_send, "field 'mTvSend'");
    unbinder.mTvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned only after every lookup succeeds, so an unbinder never holds a partly bound set of
    // views.
    return unbinder;
  }

  /**
   * Protected hook: a subclass binder can return its own InnerUnbinder subclass that overrides
   * unbind(T) to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbinding, plus the seven views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends AnswerFragment> implements Unbinder {
    private T target;

    View ivBackView;

    View tvAddCommentView;

    View ivMoreView;

    View ivZanView;

    View ivPriView;

    View ivShareView;

    View mTvSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a repeated unbind fails instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target both marks this unbinder as used and stops it from keeping the
      // fragment reachable.
      target = null;
    }

    /**
     * Dereferences the stored views without null checks; this holds because bind sets all seven
     * before returning the unbinder. Each listener is cleared before the matching field is nulled.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.tvMoveTitle = null;
      target.llMoveTitle = null;
      tvAddCommentView.setOnClickListener(null);
      target.tvAddComment = null;
      ivMoreView.setOnClickListener(null);
      target.iv_more = null;
      target.loadingView = null;
      ivZanView.setOnClickListener(null);
      target.ivZan = null;
      ivPriView.setOnClickListener(null);
      target.ivPri = null;
      ivShareView.setOnClickListener(null);
      target.ivShare = null;
      target.tvName = null;
      target.list = null;
      target.swipeRefresh = null;
      target.mRlEditComment = null;
      target.etEditComment = null;
      mTvSendView.setOnClickListener(null);
      target.mTvSend = null;
    }
  }
}
