/*
 * A RecyclerView row that shows one user in a fans or followed list. The constructor binds the
 * view fields once per holder and stores two list-level flags. initViewHolder runs again each time
 * the row is reused, and it resets every view from the given HZUserInfo so no state is left over
 * from the previous user.
 */
package com.lorroro.zxbb.ui.activity.userCenter.fans;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.userCenter.UserCenterActivity;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;

public class FansViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_u_name)
    UserNameTextView nameView;
    @BindView(R.id.tv_u_area)
    TextView areaView;
    @BindView(R.id.tv_attention)
    TextView attentionView;
    @BindView(R.id.iv_u_icon)
    HhzImageView iconView;
    @BindView(R.id.split)
    View splitView;

    private boolean isMe;
    private boolean isFollow;
    public FansViewHolder(View itemView,boolean isMe,boolean isFollow) {
        super(itemView);
        // Binding must happen here, before initViewHolder reads any of the annotated fields.
        ButterKnife.bind(this, itemView);
        this.isMe=isMe;
        this.isFollow=isFollow;
    }

    public void initViewHolder(HZUserInfo userInfo, boolean isLast) {
        // The listener is replaced on every bind, so a reused row opens the user it currently
        // shows and not an earlier one.
        itemView.setOnClickListener(v -> {
                UserCenterActivity.LaunchUserCenterActivity(v.getContext(), userInfo.uid);
        });
        nameView.setText(userInfo.nick);
        DialogUtil.initUserSignNoAction(nameView,userInfo.type);
        String area=DialogUtil.getArea(userInfo.area);
        // If the resolved area text contains 保密, the label is hidden; otherwise it is shown and
        // given the text.
        if (area.contains("保密")){
            areaView.setVisibility(View.GONE);
        }else{
            areaView.setVisibility(View.VISIBLE);
            areaView.setText(area);
        }
        // A null or empty avatar clears the image, so a reused row does not keep the previous
        // user's picture.
        if (userInfo.avatar != null && userInfo.avatar.length() > 0) {
            HhzImageLoader.loadImageUrlTo(iconView, userInfo.avatar);
        } else {
            // The cast makes the null argument call the Uri overload.
            iconView.setImageURI((Uri) null);
        }

        // The badge shows only for a user other than the current one who has is_follow == 1, and
        // only when isMe and isFollow are not both true. For example, with isMe = true and
        // isFollow = true it is always hidden.
        if (!JApplication.getInstance().getCurrentUserUid().equals(userInfo.uid) && userInfo.is_follow == 1
                &&!(isMe&&isFollow)) {
            attentionView.setVisibility(View.VISIBLE);
        } else {
            attentionView.setVisibility(View.GONE);
        }

        // The divider is hidden on the last row only.
        if (isLast) {
            splitView.setVisibility(View.GONE);
        } else {
            splitView.setVisibility(View.VISIBLE);
        }
    }
}
