/*
 * Fills the header row of an article-details list from an ArticleDetails entity. The constructor
 * binds the view fields with ButterKnife, and then initViewHolder writes the cover image, title,
 * author avatar, nick, user sign and date. It also fills the house facts (type, size, area, design
 * organization and cost) and the recommendation reason and description. setContent and the two
 * null-or-empty checks near the end hide a field's parent container when its text is empty.
 * initFloat turns missing numeric strings into 0 before parsing.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.PriceUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.TimeUtil;

public class ArticleDetailsHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_cover_bg)
    HhzImageView coverView;

    @BindView(R.id.tv_reason)
    TextView title;

    @BindView(R.id.iv_u_icon)
    HhzImageView avatarView;

    @BindView(R.id.tv_u_name)
    TextView userTextView;

    @BindView(R.id.tv_u_time)
    TextView timeTextView;

    @BindView(R.id.tv_house_type)
    TextView typeTextView;

    @BindView(R.id.tv_size)
    TextView sizeTextView;

    @BindView(R.id.tv_address_user)
    TextView addressTextView;

    @BindView(R.id.tv_design_organization)
    TextView organizationTextView;

    @BindView(R.id.tv_take)
    TextView takeTextView;

    @BindView(R.id.tv_u_area)
    TextView operationTextView;

    @BindView(R.id.tv_content)
    TextView descriptionTextView;

    public ArticleDetailsHeadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void initViewHolder(final ArticleDetailsEntity.ArticleDetails data) {
        DensityUtil.fitViewForDisplayPart(coverView,2,1,1);
        String picUrl;
        // The 2.0 cover URL is preferred whenever it is non-empty, and cover_pic_url is only the
        // fallback.
        if(TextUtils.isEmpty(data.article_info.head_info.cover_pic_2_0_url)){
            picUrl = data.article_info.head_info.cover_pic_url;
        } else {
            picUrl = data.article_info.head_info.cover_pic_2_0_url;
        }
        HhzImageLoader.loadImageUrlTo(coverView,picUrl);
        // The tag records which URL this cover was given.
        coverView.setTag(picUrl);

        title.setText(data.article_info.head_info.title);

        HhzImageLoader.loadImageUrlTo(avatarView,data.user_info.avatar);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user-center route receives the hosting context's class name, the article id
                // and the source label "article".
                RouterBase.toUserCenter(data.user_info.uid,v.getContext().getClass().getSimpleName(),data.article_id,"article");
            }
        });
        userTextView.setText(data.user_info.nick);

        // Runs after the nick is set, so the user-type sign is applied to the text already in
        // place.
        DialogUtil.initUserSign(userTextView,data.user_info.type);
        timeTextView.setText(TimeUtil.getStringToDate2(data.article_info.head_info.addtime));

        // An empty house_construction is treated as "0" before Integer.valueOf. A non-numeric
        // value throws NumberFormatException. If num2word returns empty text, the type row is
        // hidden.
        setContent(typeTextView, MTextUtils.num2word(Integer.valueOf(TextUtils.isEmpty(data.article_info.house_info.house_construction) ? "0" : data.article_info.house_info.house_construction)));


        float houseSize=initFloat(data.article_info.house_info.house_size);
        // The appended unit keeps the string non-empty, so the size row is always shown, even for
        // a size of 0.
        setContent(sizeTextView,PriceUtils.getPriceOrSize(houseSize)+"平米");

        setContent(addressTextView,DialogUtil.getArea(data.article_info.house_info.area));
        setContent(organizationTextView,data.article_info.house_info.design_organization);

        float houseStuff=initFloat(data.article_info.house_info.house_stuff);
        // The raw amount is scaled into units of ten thousand for the 万元 label. For example,
        // 150000 becomes 15.0 and 100 becomes 0.01.
        houseStuff = houseStuff / 10000;
        String take="";
        // Any value at or below 0.01 after scaling, including zero or a missing stuff value, shows
        // the literal "0万元" instead of a formatted amount.
        if(houseStuff <= 0.01){
            setContent(takeTextView,"0万元");
        }else {
            take+=PriceUtils.getPriceOrSize(houseStuff)+"万元";
            setContent(takeTextView,take);
        }
        String recommReason = data.article_info.head_info.operation_title;
        // Null and empty are both treated as absent, and absence hides the whole parent container
        // of the text view.
        if(recommReason != null && recommReason.length() > 0) {
            operationTextView.setText(recommReason);
            ((View)operationTextView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View)operationTextView.getParent()).setVisibility(View.GONE);
        }
        String description = data.article_info.head_info.description;
        if(description != null && description.length() > 0) {
            descriptionTextView.setText(description);
            ((View)descriptionTextView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View)descriptionTextView.getParent()).setVisibility(View.GONE);
        }

    }


    /**
     * Hides or shows the text view's parent rather than the text view itself, so its entire
     * container row disappears when content is null or empty.
     */
    private void setContent(TextView tv, String content){
        if(!TextUtils.isEmpty(content)){
            tv.setText(content);
            ((View)tv.getParent()).setVisibility(View.VISIBLE);
        }else {
            ((View)tv.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input parses as "0" and yields 0.0f. Any other non-numeric text makes
     * Float.parseFloat throw NumberFormatException.
     */
    private float initFloat(String floatNum){
        return Float.parseFloat(TextUtils.isEmpty(floatNum)?"0":floatNum);
    }
}
