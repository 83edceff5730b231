/*
 * Binds the views of a recommended house card onto MyAllHouseViewHolder and loads one label
 * string. bind finds eight required views by id and casts each to the field's type: FrameLayout,
 * HhzImageView or TextView. It also reads the string from the source's Context resources. The
 * returned InnerUnbinder later nulls the eight view fields once, but it leaves the string field
 * untouched.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticleDetailsRecommendViewHolder$RecommendAdapter$MyAllHouseViewHolder$$ViewBinder<T extends ArticleDetailsRecommendViewHolder.RecommendAdapter.MyAllHouseViewHolder>
implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ArticleDetailsRecommendViewHolder$RecommendAdapter$MyAllHouseViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // Each findRequiredView and castView pair fails, naming the field, if the id is missing or
        // the view has a different type.
        View view = (View)finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = (FrameLayout)finder.castView(view, R.id.card_view, "field 'cardView'");
        view = (View)finder.findRequiredView(source, R.id.ivAllHousePic, "field 'ivAllHousePic'");
        target.ivAllHousePic = (HhzImageView)finder.castView(view, R.id.ivAllHousePic, "field 'ivAllHousePic'");
        view = (View)finder.findRequiredView(source, R.id.tvHouseIcon, "field 'tvHouseIcon'");
        target.tvHouseIcon = (TextView)finder.castView(view, R.id.tvHouseIcon, "field 'tvHouseIcon'");
        view = (View)finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
        target.ivAvatar = (HhzImageView)finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
        view = (View)finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView)finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = (View)finder.findRequiredView(source, R.id.tvUserDesigner, "field 'tvUserDesigner'");
        target.tvUserDesigner = (TextView)finder.castView(view, R.id.tvUserDesigner, "field 'tvUserDesigner'");
        view = (View)finder.findRequiredView(source, R.id.tvHouseInfo, "field 'tvHouseInfo'");
        target.tvHouseInfo = (TextView)finder.castView(view, R.id.tvHouseInfo, "field 'tvHouseInfo'");
        view = (View)finder.findRequiredView(source, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
        target.tvAllHouseTitle = (TextView)finder.castView(view, R.id.tvAllHouseTitle, "field 'tvAllHouseTitle'");
        // The string is resolved once at bind time from the source's resources. Later resource
        // changes do not update the field.
        target.catergoryAllHouse = finder.getContext(source).getResources().getString(R.string.discovery_card_catergory_allhouse);
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ArticleDetailsRecommendViewHolder.RecommendAdapter.MyAllHouseViewHolder>
    implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, since target is set to null after the first one.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clears the fields through the overridable hook before dropping the target reference.
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * catergoryAllHouse is not reset here, so it keeps its string after unbinding.
         */
        protected void unbind(T target) {
            target.cardView = null;
            target.ivAllHousePic = null;
            target.tvHouseIcon = null;
            target.ivAvatar = null;
            target.tvUserName = null;
            target.tvUserDesigner = null;
            target.tvHouseInfo = null;
            target.tvAllHouseTitle = null;
        }
    }

}
