/*
 * Binds BrowseImgFragment's comment views through ButterKnife: bind finds each required view by id
 * in the given source, casts it into the matching fragment field, and routes taps on the send
 * button to the fragment's onClick. It returns an InnerUnbinder that remembers the send button, so
 * unbinding can detach that listener and null every bound field.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.widget.HHZLoadingView;

public class BrowseImgFragment$$ViewBinder<T extends BrowseImgFragment> implements ViewBinder<T> {

    /* compiled from: BrowseImgFragment$$ViewBinder */
    protected static class InnerUnbinder<T extends BrowseImgFragment> implements Unbinder {
        /**
         * Held only so unbind can remove the click listener set in bind; the fragment's own
         * mTvSend field is nulled separately.
         */
        View tvSendView;
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        /**
         * Works once: the target is nulled after clearing, so a second call throws
         * IllegalStateException instead of clearing an already-released fragment.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T t) {
            t.mRlEditComment = null;
            t.rvPhotoComment = null;
            t.loadingView = null;
            t.etEditComment = null;
            this.tvSendView.setOnClickListener(null);
            t.mTvSend = null;
        }
    }

    public Unbinder bind(Finder finder, T t, Object obj) {
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        // findRequiredView fails with an error that quotes the description text if the id is
        // absent from the layout; that text is used only for the message.
        View view = (View) finder.findRequiredView(obj, R.id.rlEditComment, "field 'mRlEditComment'");
        t.mRlEditComment = (RelativeLayout) finder.castView(view, R.id.rlEditComment, "field 'mRlEditComment'");
        view = (View) finder.findRequiredView(obj, R.id.rvPhotoComment, "field 'rvPhotoComment'");
        t.rvPhotoComment = (HhzRecyclerView) finder.castView(view, R.id.rvPhotoComment, "field 'rvPhotoComment'");
        view = (View) finder.findRequiredView(obj, R.id.loadingView, "field 'loadingView'");
        t.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = (View) finder.findRequiredView(obj, R.id.etEditComment, "field 'etEditComment'");
        t.etEditComment = (EditText) finder.castView(view, R.id.etEditComment, "field 'etEditComment'");
        view = (View) finder.findRequiredView(obj, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
        t.mTvSend = (ImageView) finder.castView(view, R.id.tv_send, "field 'mTvSend'");
        // Stored before the listener is attached so the unbinder can later clear the listener on
        // this exact view.
        createUnbinder.tvSendView = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                t.onClick();
            }
        });
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }
}
