/*
 * Fills the four view fields of a picture row's holder from the row's view: delete icon, cover
 * image, remark text and the clickable container. It returns an unbinder that nulls the same four
 * fields. Each lookup goes through findRequiredView, so a layout missing any of these ids fails
 * during bind, not later as a null field. The unbinder works once, and a second unbind throws.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class SpacePicAdapter$SpacePicViewHolder$$ViewBinder<T extends SpacePicAdapter.SpacePicViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivDeleteSpacePic, "field 'ivDeleteSpacePic'");
        target.ivDeleteSpacePic = finder.<ImageView>castView(view, R.id.ivDeleteSpacePic, "field 'ivDeleteSpacePic'");
        view = finder.findRequiredView(source, R.id.ivSpacePicCover, "field 'ivSpacePicCover'");
        // The cast target is HhzImageView, so the layout must declare that view type under this
        // id.
        target.ivSpacePicCover = finder.<HhzImageView>castView(view, R.id.ivSpacePicCover,
                "field 'ivSpacePicCover'");
        view = finder.findRequiredView(source, R.id.tvSpaceRemark, "field 'tvSpaceRemark'");
        target.tvSpaceRemark = finder.<TextView>castView(view, R.id.tvSpaceRemark, "field 'tvSpaceRemark'");
        view = finder.findRequiredView(source, R.id.llAddSpacePic, "field 'llAddSpacePic'");
        target.llAddSpacePic = finder.<LinearLayout>castView(view, R.id.llAddSpacePic, "field 'llAddSpacePic'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SpacePicAdapter.SpacePicViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first call, which makes this guard reject any
            // repeat.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must clear every field that bind sets. A field added to bind but not cleared here
         * keeps its view referenced after unbind.
         */
        protected void unbind(T target) {
            target.ivDeleteSpacePic = null;
            target.ivSpacePicCover = null;
            target.tvSpaceRemark = null;
            target.llAddSpacePic = null;
        }
    }
}
