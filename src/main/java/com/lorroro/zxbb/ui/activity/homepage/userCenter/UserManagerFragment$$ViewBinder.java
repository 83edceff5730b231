/*
 * Connects the profile fragment's fields and click handling to the views in its layout. bind()
 * looks up each required view by id and stores it in the matching fragment field, casting it where
 * the field has a narrower type. Every clickable view also gets a debouncing listener that
 * forwards to the fragment's single onClick(View). The clickable views are kept in an
 * InnerUnbinder, which bind() returns. Calling unbind() on it later removes every listener and
 * nulls every bound field, so the fragment stops holding views after its layout is gone.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.ObservableScrollView;

/**
 * Binder for UserManagerFragment or a subclass of it. It holds no state of its own; everything a
 * binding needs to undo itself lives in the returned InnerUnbinder.
 */
public class UserManagerFragment$$ViewBinder<T extends UserManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, so every id listed here must
    // exist in the layout. The quoted description names the field in that failure's message.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    // castView turns the plain View into the field's declared type, here a RelativeLayout, and
    // names the field if the cast fails.
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'");
    target.vhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'vhTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    view = finder.findRequiredView(source, R.id.iv_set_notify, "field 'ivSetNotify'");
    // The fragment declares this field as a plain View, so the looked-up view is assigned directly
    // without a cast.
    target.ivSetNotify = view;
    view = finder.findRequiredView(source, R.id.tv_status_notify, "field 'tvStatusNotify'");
    target.tvStatusNotify = view;
    view = finder.findRequiredView(source, R.id.tv_feedback_notify, "field 'tvFeedbackNotify'");
    target.tvFeedbackNotify = view;
    view = finder.findRequiredView(source, R.id.tv_subcribe_notify, "field 'tvSubscribNotify'");
    target.tvSubscribNotify = view;
    // This id serves both as a bound field and as a click target, which is why the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    // The same view is kept in the unbinder so that unbind() can remove its listener even after
    // the fragment field has been nulled.
    unbinder.ivAvatarClick = view;
    // A debouncing listener drops repeated clicks that land in quick succession. Every listener in
    // this method forwards to target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvFans, "field 'tvFans' and method 'onClick'");
    target.tvFans = finder.castView(view, R.id.tvFans, "field 'tvFans'");
    unbinder.tvFansClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAttens, "field 'tvAttens' and method 'onClick'");
    target.tvAttens = finder.castView(view, R.id.tvAttens, "field 'tvAttens'");
    unbinder.tvAttensClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onClick'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    unbinder.tvRecommendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rlUpdate, "field 'rlUpdate' and method 'onClick'");
    target.rlUpdate = finder.castView(view, R.id.rlUpdate, "field 'rlUpdate'");
    unbinder.rlUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhotoNum, "field 'tvPhotoNum'");
    target.tvPhotoNum = finder.castView(view, R.id.tvPhotoNum, "field 'tvPhotoNum'");
    view = finder.findRequiredView(source, R.id.tvArticleNum, "field 'tvArticleNum'");
    target.tvArticleNum = finder.castView(view, R.id.tvArticleNum, "field 'tvArticleNum'");
    view = finder.findRequiredView(source, R.id.tvAnswerNum, "field 'tvAnswerNum'");
    target.tvAnswerNum = finder.castView(view, R.id.tvAnswerNum, "field 'tvAnswerNum'");
    view = finder.findRequiredView(source, R.id.tvDraftNum, "field 'tvDraftNum'");
    target.tvDraftNum = finder.castView(view, R.id.tvDraftNum, "field 'tvDraftNum'");
    view = finder.findRequiredView(source, R.id.tvCollectPhotoNum, "field 'tvCollectPhotoNum'");
    target.tvCollectPhotoNum = finder.castView(view, R.id.tvCollectPhotoNum, "field 'tvCollectPhotoNum'");
    view = finder.findRequiredView(source, R.id.tvCollectArticleNum, "field 'tvCollectArticleNum'");
    target.tvCollectArticleNum = finder.castView(view, R.id.tvCollectArticleNum, "field 'tvCollectArticleNum'");
    view = finder.findRequiredView(source, R.id.tvCollectAnswerNum, "field 'tvCollectAnswerNum'");
    target.tvCollectAnswerNum = finder.castView(view, R.id.tvCollectAnswerNum, "field 'tvCollectAnswerNum'");
    view = finder.findRequiredView(source, R.id.tvAttentionTopicNum, "field 'tvAttentionTopicNum'");
    target.tvAttentionTopicNum = finder.castView(view, R.id.tvAttentionTopicNum, "field 'tvAttentionTopicNum'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.llBlueSpace, "field 'llBlueSpace'");
    target.llBlueSpace = finder.castView(view, R.id.llBlueSpace, "field 'llBlueSpace'");
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.rela_status, "field 'mRelaStatus' and method 'onClick'");
    target.mRelaStatus = finder.castView(view, R.id.rela_status, "field 'mRelaStatus'");
    unbinder.relaStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onClick'");
    target.mTvScan = finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
    unbinder.tvScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no fragment field, only a click handler. The unbinder's reference is therefore
    // the only way to reach it again to clear the listener.
    view = finder.findRequiredView(source, R.id.rlUser, "method 'onClick'");
    unbinder.rlUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_set, "method 'onClick'");
    unbinder.relaSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_feedback, "method 'onClick'");
    unbinder.relaFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPhoto, "method 'onClick'");
    unbinder.llPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llArticle, "method 'onClick'");
    unbinder.llArticleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAnswer, "method 'onClick'");
    unbinder.llAnswerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlDraft, "method 'onClick'");
    unbinder.rlDraftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCollectPhoto, "method 'onClick'");
    unbinder.rlCollectPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCollectArticle, "method 'onClick'");
    unbinder.rlCollectArticleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlCollectAnswer, "method 'onClick'");
    unbinder.rlCollectAnswerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlAttentionTopic, "method 'onClick'");
    unbinder.rlAttentionTopicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_Subcribe, "method 'onClick'");
    unbinder.relaSubcribeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and must call unbind() on it once, when the fragment's views
    // are torn down.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserManagerFragment> implements Unbinder {
    /**
     * A non-null target means the bindings are still live. unbind() sets it to null, so the field
     * doubles as the "already cleared" flag.
     */
    private T target;

    /**
     * These fields are package-private so that bind() in the enclosing class can fill them in
     * directly.
     */
    View ivAvatarClick;

    View tvFansClick;

    View tvAttensClick;

    View tvRecommendClick;

    View rlUpdateClick;

    View relaStatusClick;

    View tvScanClick;

    View rlUserClick;

    View relaSetClick;

    View relaFeedbackClick;

    View llPhotoClick;

    View llArticleClick;

    View llAnswerClick;

    View rlDraftClick;

    View rlCollectPhotoClick;

    View rlCollectArticleClick;

    View rlCollectAnswerClick;

    View rlAttentionTopicClick;

    View relaSubcribeClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() fails here instead of touching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after cleanup makes the public unbind() a one-shot operation.
      target = null;
    }

    /**
     * For each view that is both a field and a click target, the listener is removed through the
     * unbinder's stored view before the fragment field is nulled. The views that exist only as
     * click targets are handled at the end.
     */
    protected void unbind(T target) {
      target.rlTitle = null;
      target.vhTvTitle = null;
      target.ivSet = null;
      target.ivSetNotify = null;
      target.tvStatusNotify = null;
      target.tvFeedbackNotify = null;
      target.tvSubscribNotify = null;
      ivAvatarClick.setOnClickListener(null);
      target.ivAvatar = null;
      target.tvName = null;
      tvFansClick.setOnClickListener(null);
      target.tvFans = null;
      tvAttensClick.setOnClickListener(null);
      target.tvAttens = null;
      tvRecommendClick.setOnClickListener(null);
      target.tvRecommend = null;
      target.tvFeedback = null;
      target.loadingView = null;
      target.tvUpdate = null;
      target.tvVersion = null;
      rlUpdateClick.setOnClickListener(null);
      target.rlUpdate = null;
      target.tvPhotoNum = null;
      target.tvArticleNum = null;
      target.tvAnswerNum = null;
      target.tvDraftNum = null;
      target.tvCollectPhotoNum = null;
      target.tvCollectArticleNum = null;
      target.tvCollectAnswerNum = null;
      target.tvAttentionTopicNum = null;
      target.scrollView = null;
      target.llBlueSpace = null;
      target.viewShadow = null;
      target.mTvStatus = null;
      relaStatusClick.setOnClickListener(null);
      target.mRelaStatus = null;
      tvScanClick.setOnClickListener(null);
      target.mTvScan = null;
      // These twelve views were never stored in fragment fields, so removing their listeners is
      // the only cleanup they need.
      rlUserClick.setOnClickListener(null);
      relaSetClick.setOnClickListener(null);
      relaFeedbackClick.setOnClickListener(null);
      llPhotoClick.setOnClickListener(null);
      llArticleClick.setOnClickListener(null);
      llAnswerClick.setOnClickListener(null);
      rlDraftClick.setOnClickListener(null);
      rlCollectPhotoClick.setOnClickListener(null);
      rlCollectArticleClick.setOnClickListener(null);
      rlCollectAnswerClick.setOnClickListener(null);
      rlAttentionTopicClick.setOnClickListener(null);
      relaSubcribeClick.setOnClickListener(null);
    }
  }
}
