/*
 * Wires the seven views of one space row in ArticleSpaceAdapter into its SpaceViewHolder through
 * ButterKnife. bind looks up each id as a required view, casts it to the field's declared type and
 * stores it on the holder, then hands back an InnerUnbinder holding that holder. unbind later
 * nulls the same seven fields and forgets the holder, and it can succeed only once per bind.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticleSpaceAdapter$SpaceViewHolder$$ViewBinder<T extends ArticleSpaceAdapter.SpaceViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails the whole bind if an id is missing from the inflated row layout,
        // so every id used here must exist in that layout.
        view = finder.findRequiredView(source, R.id.ivDeleteSpace, "field 'ivDeleteSpace'");
        target.ivDeleteSpace = finder.castView(view, R.id.ivDeleteSpace, "field 'ivDeleteSpace'");
        view = finder.findRequiredView(source, R.id.ivSpaceCover, "field 'ivSpaceCover'");
        target.ivSpaceCover = finder.castView(view, R.id.ivSpaceCover, "field 'ivSpaceCover'");
        view = finder.findRequiredView(source, R.id.tvSpaceName, "field 'tvSpaceName'");
        target.tvSpaceName = finder.castView(view, R.id.tvSpaceName, "field 'tvSpaceName'");
        view = finder.findRequiredView(source, R.id.tvSpacePicCount, "field 'tvSpacePicCount'");
        target.tvSpacePicCount = finder.castView(view, R.id.tvSpacePicCount, "field 'tvSpacePicCount'");
        view = finder.findRequiredView(source, R.id.swlSpace, "field 'swlSpace'");
        target.swlSpace = finder.castView(view, R.id.swlSpace, "field 'swlSpace'");
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        // bottomLine is declared as a plain View, so the found view is stored without a cast.
        target.bottomLine = view;
        view = finder.findRequiredView(source, R.id.llSpace, "field 'llSpace'");
        target.llSpace = finder.castView(view, R.id.llSpace, "field 'llSpace'");
        return unbinder;
    }

    /** Creates a unbinder for the bound type. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ArticleSpaceAdapter.SpaceViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once target has been nulled below, any further unbind call throws rather than
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this hook to clear extra fields, while the final unbind() keeps
         * the already-cleared check.
         */
        protected void unbind(T target) {
            target.ivDeleteSpace = null;
            target.ivSpaceCover = null;
            target.tvSpaceName = null;
            target.tvSpacePicCount = null;
            target.swlSpace = null;
            target.bottomLine = null;
            target.llSpace = null;
        }
    }
}
