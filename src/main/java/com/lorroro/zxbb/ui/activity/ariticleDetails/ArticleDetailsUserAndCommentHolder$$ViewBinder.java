/*
 * Connects the thirteen views of the author, share and comment footer holder to its fields and
 * releases them. bind finds each view by resource id with findRequiredView, which throws when the
 * layout lacks that id. It then casts the view to the field's declared type with castView, naming
 * the field in any error. The returned InnerUnbinder holds the target until unbind, which nulls
 * all thirteen fields and drops the reference.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticleDetailsUserAndCommentHolder$$ViewBinder<T extends ArticleDetailsUserAndCommentHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is obtained through the protected createUnbinder, so a subclass can supply
        // its own InnerUnbinder that clears more fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One View variable is reused for every lookup. Each value is held only until it is cast
        // and stored in its field.
        View view;
        view = finder.findRequiredView(source, R.id.base_user_info, "field 'userLayout'");
        target.userLayout = finder.castView(view, R.id.base_user_info, "field 'userLayout'");
        view = finder.findRequiredView(source, R.id.iv_u_icon, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.iv_u_icon, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.tv_u_name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.tv_u_name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'attentionView'");
        target.attentionView = finder.castView(view, R.id.iv_attention, "field 'attentionView'");
        view = finder.findRequiredView(source, R.id.tv_share_title, "field 'shareTitleTextView'");
        target.shareTitleTextView = finder.castView(view, R.id.tv_share_title, "field 'shareTitleTextView'");
        view = finder.findRequiredView(source, R.id.lin_wxcircle_pic, "field 'wxCirclePicView'");
        target.wxCirclePicView = finder.castView(view, R.id.lin_wxcircle_pic, "field 'wxCirclePicView'");
        view = finder.findRequiredView(source, R.id.lin_wx, "field 'wxView'");
        target.wxView = finder.castView(view, R.id.lin_wx, "field 'wxView'");
        view = finder.findRequiredView(source, R.id.lin_wxcircle, "field 'wxCircleView'");
        target.wxCircleView = finder.castView(view, R.id.lin_wxcircle, "field 'wxCircleView'");
        view = finder.findRequiredView(source, R.id.lin_sina, "field 'sinaView'");
        target.sinaView = finder.castView(view, R.id.lin_sina, "field 'sinaView'");
        view = finder.findRequiredView(source, R.id.lin_qq, "field 'qqView'");
        target.qqView = finder.castView(view, R.id.lin_qq, "field 'qqView'");
        view = finder.findRequiredView(source, R.id.lin_comment, "field 'commentLayout'");
        target.commentLayout = finder.castView(view, R.id.lin_comment, "field 'commentLayout'");
        view = finder.findRequiredView(source, R.id.see_more_comm, "field 'moreCommentView'");
        target.moreCommentView = finder.castView(view, R.id.see_more_comm, "field 'moreCommentView'");
        view = finder.findRequiredView(source, R.id.lin_share_board, "field 'shareBoardLayout'");
        target.shareBoardLayout = finder.castView(view, R.id.lin_share_board, "field 'shareBoardLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps a reference to the holder until unbind runs. After that, the holder's view fields no
     * longer point at the inflated layout.
     */
    protected static class InnerUnbinder<T extends ArticleDetailsUserAndCommentHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so unbind can succeed only once
            // for each bind.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Protected so that a subclass can null its own fields and call this one. The list must
         * stay in step with the fields assigned in bind.
         */
        protected void unbind(T target) {
            target.userLayout = null;
            target.avatarView = null;
            target.nameTextView = null;
            target.attentionView = null;
            target.shareTitleTextView = null;
            target.wxCirclePicView = null;
            target.wxView = null;
            target.wxCircleView = null;
            target.sinaView = null;
            target.qqView = null;
            target.commentLayout = null;
            target.moreCommentView = null;
            target.shareBoardLayout = null;
        }
    }
}
