/*
 * Lists share targets for a share dialog: each ShareBean's type string picks an icon, a label and
 * a row tag, and the listener passed in is attached to every row so it can read that tag. Only
 * content rows are created here, while the header and bottom holder methods return null.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ShareBean;
import com.lorroro.zxbb.ui.fragment.ShareDialog;

import java.util.List;

public class ShareSuccessAdapter extends BaseMultipleItemAdapter {
    private List<ShareBean> mList;
    private View.OnClickListener clickListener;

    /**
     * The ChoiceShareListener is stored as a plain click listener, and the list is held by
     * reference, so its current size is the content count.
     */
    public ShareSuccessAdapter(Context context, List<ShareBean> list, ShareDialog.ChoiceShareListener listener) {
        super(context);
        mList = list;
        clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup viewGroup, int contentType) {
        // Inflates against the parent without attaching, so the row layout's own layout params
        // take effect.
        return new ShareViewHolder(mLayoutInflater.inflate(R.layout.adapter_sharesuccess, viewGroup, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ShareViewHolder) {
            ShareBean shareBean = mList.get(position);
            // A String switch compares with equals, so a null type throws here, and a type outside
            // the four cases leaves the row's icon, text and tag as they were.
            switch (shareBean.type) {
                case "wechat":
                    ((ShareViewHolder) viewHolder).ivIcon.setBackgroundResource(R.mipmap.weixin);
                    ((ShareViewHolder) viewHolder).tvName.setText(R.string.weixin);
                    // The tag repeats the type key; for example, a "qq" bean tags its row "qq",
                    // which the listener reads with getTag(R.id.iv_tag).
                    viewHolder.itemView.setTag(R.id.iv_tag, "wechat");
                    break;
                case "wechat_moments":
                    ((ShareViewHolder) viewHolder).ivIcon.setBackgroundResource(R.mipmap.pengyouquan);
                    ((ShareViewHolder) viewHolder).tvName.setText(R.string.pengyouquan);
                    viewHolder.itemView.setTag(R.id.iv_tag, "wechat_moments");
                    break;
                case "weibo":
                    ((ShareViewHolder) viewHolder).ivIcon.setBackgroundResource(R.mipmap.sina);
                    ((ShareViewHolder) viewHolder).tvName.setText(R.string.weibo);
                    viewHolder.itemView.setTag(R.id.iv_tag, "weibo");
                    break;
                case "qq":
                    ((ShareViewHolder) viewHolder).ivIcon.setBackgroundResource(R.mipmap.qq);
                    ((ShareViewHolder) viewHolder).tvName.setText(R.string.qq);
                    viewHolder.itemView.setTag(R.id.iv_tag, "qq");
                    break;
            }
        }
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        /**
         * Binds the icon and name fields, then makes the whole row trigger the shared listener.
         */
        public ShareViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(listener);
        }
    }
}
