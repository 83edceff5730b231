/*
 * Binds the four views of an album row to the holder's fields by resource id and returns an
 * unbinder that clears them again. bind looks up each required view through the Finder and casts
 * it to its field type. viewChoosedTag is stored as a plain View with no cast. The returned
 * unbinder keeps the target until unbind is called, and it can be called only once.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

/**
 * Finds and injects specified views using butter knife plugin.
 *
 */
@SuppressWarnings("unchecked")
public class ChooseAlbumAdapter$AlbumViewHolder$$ViewBinder<T extends ChooseAlbumAdapter.AlbumViewHolder> implements
        ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The unbinder is created before any lookup so it holds the target. createUnbinder is
        // protected, so a subclass can supply its own unbinder with extra clearing.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        //noinspection ConstantFieldValue
        view = finder.findRequiredView(source, R.id.ivAlbum, "field 'ivAlbum'");
        target.ivAlbum = (HhzImageView) finder.castView(view, R.id.ivAlbum, "field 'ivAlbum'");
        view = finder.findRequiredView(source, R.id.tvAbumPath, "field 'tvAbumPath'");
        target.tvAbumPath = (TextView) finder.castView(view, R.id.tvAbumPath, "field 'tvAbumPath'");
        view = finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        target.tvPhotoCount = (TextView) finder.castView(view, R.id.tvPhotoCount, "field 'tvPhotoCount'");
        //noinspection ConstantFieldValue
        view = finder.findRequiredView(source, R.id.viewChoosedTag, "field 'viewChoosedTag'");
        // No castView step is needed because the field is declared as View.
        target.viewChoosedTag = view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChooseAlbumAdapter.AlbumViewHolder> implements Unbinder
    {
        private T target;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public final void unbind()
        {
            // The target is nulled after the first unbind, so a second call throws
            // IllegalStateException instead of clearing an already released holder.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * This is a protected hook, so a subclass unbinder can clear more fields and then call
         * this to null the four bound here.
         */
        protected void unbind(T target)
        {
            target.ivAlbum = null;
            target.tvAbumPath = null;
            target.tvPhotoCount = null;
            target.viewChoosedTag = null;
        }
    }
}
