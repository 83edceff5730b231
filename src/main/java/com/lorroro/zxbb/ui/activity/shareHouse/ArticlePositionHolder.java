/*
 * Row holder for the location filter header. It shows a group name, a chip for the chosen city, a
 * chip for the device position with a loading state, and an arrow that toggles the options. The
 * constructor routes four taps to listeners supplied by the owner. setDate redraws the whole row
 * from the strings and flags passed on each bind, and the holder keeps no state beyond its views.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseParentEntity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class ArticlePositionHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.iv_delete)
    HhzImageView ivDelete;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_delete_position)
    HhzImageView ivDeletePosition;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.ll_sys)
    LinearLayout llSys;

    public ArticlePositionHolder(View itemView, View.OnClickListener showTagLinstener, View.OnClickListener sysPositionListener, View.OnClickListener cancelAddressListener,View.OnClickListener choiceLocationListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // The arrow, locate button, chosen-city chip and position chip each get their own
        // listener; the owner decides what each tap does.
        ivShow.setOnClickListener(showTagLinstener);
        llSys.setOnClickListener(sysPositionListener);

        rlAddress.setOnClickListener(cancelAddressListener);

        rlPosition.setOnClickListener(choiceLocationListener);

    }

    public void setDate(SpecialHouseParentEntity specialHouseParentEntity, String city,String selectCity,boolean isLoading,boolean isChoiceLocation,boolean isShow,boolean isShowAddress) {

        // While loading, the position text is hidden behind the progress bar and the locate icon
        // spins from 0 to 270 degrees over 1500 ms. Resetting to 0 first makes every bind start
        // the spin from the same angle.
        if (isLoading) {
            tvPosition.setVisibility(View.GONE);

            loading.setVisibility(View.VISIBLE);
            ViewCompat.setRotation(ivSys, 0f);
            ViewCompat.animate(ivSys).rotation(270f).setDuration(1500).start();

        } else {
            loading.setVisibility(View.GONE);
            tvPosition.setVisibility(View.VISIBLE);

        }


        tvName.setText(specialHouseParentEntity.name);

        // The chosen-city chip and its divider appear only for a non-empty selectCity; null and
        // empty both hide them.
        if(!TextUtils.isEmpty(selectCity)) {
            rlAddress.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

            rlAddress.setSelected(true);
            tvTag.setText(selectCity);
        }else{
            rlAddress.setSelected(false);
            rlAddress.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Reset before isChoiceLocation is applied, since a recycled row may still show the
        // selected state.
        rlPosition.setSelected(false);
        ivDeletePosition.setVisibility(View.GONE);

        // A null or empty city shows the fixed failure text instead of a position.
        if (!TextUtils.isEmpty(city)) {
            tvPosition.setText(city);
        } else {
            tvPosition.setText("定位失败");
        }

        if(isChoiceLocation){
            rlPosition.setSelected(true);
            HhzImageLoader.loadImageUrlTo(ivDeletePosition, "");
            ivDeletePosition.setVisibility(View.VISIBLE);

        }
        // isShowAddress picks the arrow image, which is then turned from 0 to 180 degrees over 250
        // ms. With isShow false, the arrow keeps whatever image and rotation it already had.
        if (isShow) {

            if(isShowAddress){
                ivShow.setImageResource(R.mipmap.ich_filter_arrow);
            }else{
                ivShow.setImageResource(R.mipmap.ich_filter_arrow_up);
            }

            ViewCompat.setRotation(ivShow, 0f);
            ViewCompat.animate(ivShow).rotation(180f).setDuration(250).start();
        }
    }
}
