/*
 * Fills one photo row of an article's detail list from a photo-info entity. The constructor binds
 * the annotated view fields through ButterKnife, so they are set before initViewHolder runs. The
 * adapter then calls initViewHolder each time the row is bound. That call shows or hides the title
 * bar and fills the like, favorite and comment counters. It also adds an optional watermark with
 * the viewer's nick and makes the description clickable. Finally it sizes the photo from its
 * URL-derived dimensions, loads it, and installs a click handler that opens the photo unless the
 * row is a preview.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ToastUtil;

public class ArticleDetailsContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rela_title)
    RelativeLayout relativeLayout;

    @BindView(R.id.tv_space_title)
    TextView titleTextView;

    @BindView(R.id.iv_photo)
    HhzImageView photoView;

    @BindView(R.id.tv_collect_num)
    TextView collectTextView;

    @BindView(R.id.tv_private_num)
    TextView privateTextView;

    @BindView(R.id.tv_comm_num)
    TextView commTextView;

    @BindView(R.id.tv_photo_describe)
    TextView describeTextView;

    @BindView(R.id.tvWaterMark)
    TextView tvWaterMark;

    public ArticleDetailsContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void initViewHolder(final ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo info, boolean isShowTitle, final boolean isPreview, HZUserInfo userInfo) {
        if(isShowTitle) {
            titleTextView.setText(info.name);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The second argument picks the counter kind, 1 for likes, 2 for favorites and 3 for
        // comments, and each is paired with its own counter field.
        DialogUtil.initActionNum(collectTextView, 1, info.counter.like);
        DialogUtil.initActionNum(privateTextView, 2, info.counter.favorite);
        DialogUtil.initActionNum(commTextView, 3, info.counter.comment);

        // The watermark is shown only when user info is present and is_watermarking is exactly 1.
        // Any other value, or a null userInfo, hides it.
        if (userInfo != null && userInfo.is_watermarking == 1) {
            tvWaterMark.setVisibility(View.VISIBLE);
            // The nick fills the placeholder in the watermark_txt format string.
            tvWaterMark.setText(tvWaterMark.getContext().getString(R.string.watermark_txt, userInfo.nick));
        } else {
            tvWaterMark.setVisibility(View.GONE);
        }

        // Without LinkMovementMethod the clickable spans built below would display but would not
        // react to taps.
        describeTextView.setMovementMethod(LinkMovementMethod.getInstance());//声明可点击
        SpannableStringBuilder ssb = MTextUtils.addClickablePart(describeTextView.getContext(),info.remark);
        describeTextView.setText(ssb, TextView.BufferType.SPANNABLE);

        DensityUtil.fitViewForDisplayPart(photoView,1,1,1);
        // The photo always spans the display width, and only its height varies.
        int width = JApplication.displayWidth;
        int oldwidth = BitmapUtils.getWidth(info.new_pic_url);
        int oldHeight = BitmapUtils.getHeight(info.new_pic_url);
        // An unknown width (zero or negative) or a portrait image gets a fixed 4:5 box. Integer
        // division runs first, so a width of 1080 gives 1080/4*5 = 1350, and 1081 also gives 1350.
        if(oldwidth <= 0 || oldHeight > oldwidth) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,width/4*5);
            photoView.setLayoutParams(layoutParams);
            DensityUtil.fitViewForDisplayPart(photoView,4,5,1, DensityUtil.dip2px(photoView.getContext(),10.0F));
        } else {
            // A landscape or square image keeps its aspect ratio. For an 800x600 source on a 1080
            // display, the height is 600*1080/800 = 810.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,oldHeight*width/oldwidth);
            photoView.setLayoutParams(layoutParams);
            DensityUtil.fitViewForDisplayPart(photoView,oldwidth,oldHeight,1, DensityUtil.dip2px(photoView.getContext(),10.0F));
        }

        // The keyed tag holds the entity for the click handler. The plain tag, set next, holds the
        // URL, and keeping them under separate keys lets the two coexist.
        photoView.setTag(R.id.iv_tag,info);
        photoView.setTag(info.new_pic_url);//如果view 的View.getTag() 返回null ，中断啊
        // The image is loaded only while the view's plain tag still equals this row's URL.
        if (photoView.getTag() != null && photoView.getTag().equals(info.new_pic_url)) {
            HhzImageLoader.loadImageUrlTo(photoView,info.new_pic_url);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In preview mode a tap does nothing.
                if(!isPreview) {
                    ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo tag = (ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsPhoto.ArticleDetailsPhotoInfo) v.getTag(R.id.iv_tag);
                    // A photo with is_del equal to 1 shows a toast instead of opening. Any other
                    // value routes to the photo page by photo_id.
                    if(info.is_del == 1) {
                        ToastUtil.show(v.getContext(),"图片已被删除！");
                    } else {
                        RouterBase.toPhoto(info.photo_id,null,false,v.getClass().getSimpleName());
                    }
                }
            }
        });
    }

}
