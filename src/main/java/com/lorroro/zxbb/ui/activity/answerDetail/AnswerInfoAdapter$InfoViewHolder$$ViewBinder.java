/*
 * Binds the six views of AnswerInfoAdapter.InfoViewHolder: the author icon, name, time, answer
 * text, image grid and follow button. bind fetches each id through the Finder and casts it to the
 * field's declared type, so HhzImageView, ImageView and RecyclerView fields get views of those
 * kinds. It returns an InnerUnbinder that holds the target until unbind clears every field bound
 * here.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class AnswerInfoAdapter$InfoViewHolder$$ViewBinder<T extends AnswerInfoAdapter.InfoViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is only handed back once all six views
        // have been found and cast.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        
        View ivIconView = (View)finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(ivIconView, R.id.iv_icon, "field 'ivIcon'");
        
        View tvNameView = (View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(tvNameView, R.id.tv_name, "field 'tvName'");
        
        View tvTimeView = (View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(tvTimeView, R.id.tv_time, "field 'tvTime'");
        
        View tvCommentView = (View)finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(tvCommentView, R.id.tv_comment, "field 'tvComment'");
        
        // The cast takes its type from the target field, so pic_list must be a RecyclerView in the
        // inflated layout.
        View picListView = (View)finder.findRequiredView(source, R.id.pic_list, "field 'picList'");
        target.picList = finder.castView(picListView, R.id.pic_list, "field 'picList'");
        
        View ivPrivateView = (View)finder.findRequiredView(source, R.id.iv_private, "field 'ivPrivate'");
        target.ivPrivate = finder.castView(ivPrivateView, R.id.iv_private, "field 'ivPrivate'");
        return unbinder;
    }
    
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
    
    protected static class InnerUnbinder<T extends AnswerInfoAdapter.InfoViewHolder> implements Unbinder {
        private T target;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            // A null target means unbind has already run; repeating the call throws rather than
            // failing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        
        /**
         * Clears the same six fields that bind set, so the holder no longer keeps references to
         * those views after unbinding.
         */
        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvTime = null;
            target.tvComment = null;
            target.picList = null;
            target.ivPrivate = null;
        }
    }
}
