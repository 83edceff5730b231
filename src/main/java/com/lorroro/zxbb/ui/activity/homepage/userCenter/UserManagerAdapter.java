/*
 * Fills a RecyclerView with label cells, each showing an icon, a title and a count from
 * UserLabelInfo. It builds no header or bottom holders. Content positions are bound straight to
 * labelInfos indexes, and a position past the list becomes a disabled, empty cell. Each
 * LabelHolder gets the adapter's click listener on its whole row. The title and count are stored
 * as tags on that row.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.List;

public class UserManagerAdapter extends BaseMultipleItemAdapter {
    private View.OnClickListener onItemClickListener;
    private List<UserLabelInfo> labelInfos;
    private HZUserInfo userInfo;


    public UserManagerAdapter(Context context, List<UserLabelInfo> labelInfos, HZUserInfo user_info) {
        super(context);
        this.labelInfos = labelInfos;
        this.userInfo = user_info;
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * The listener passed here is handed to every LabelHolder that onCreateContentView builds.
     */
    public UserManagerAdapter(Context context, List<UserLabelInfo> labelInfos, View.OnClickListener onItemClickListener) {
        super(context);
        this.labelInfos = labelInfos;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new LabelHolder(mLayoutInflater.inflate(R.layout.adapter_label, parent, false), onItemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list counts as zero content rows.
        return labelInfos == null ? 0 : labelInfos.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LabelHolder) {
            // When the position has no data, the else branch disables the row and hides its icon,
            // name and count.
            if (position < labelInfos.size()) {
                holder.itemView.setEnabled(true);
                UserLabelInfo userLabelInfo = labelInfos.get(position);
                // The title and count text are kept as view tags under these ids, where code
                // holding only the clicked row view can read them back.
                holder.itemView.setTag(R.id.iv_tag, userLabelInfo.title);
                holder.itemView.setTag(R.id.vh_iv_back, userLabelInfo.num);
                ((LabelHolder) holder).ivIcon.setBackgroundResource(userLabelInfo.pic);
                ((LabelHolder) holder).tvName.setText(userLabelInfo.title);
                ((LabelHolder) holder).tvNum.setText(userLabelInfo.num);
                ((LabelHolder) holder).ivIcon.setVisibility(View.VISIBLE);
                ((LabelHolder) holder).tvNum.setVisibility(View.VISIBLE);
                ((LabelHolder) holder).tvName.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setEnabled(false);
                ((LabelHolder) holder).ivIcon.setVisibility(View.GONE);
                ((LabelHolder) holder).tvNum.setVisibility(View.GONE);
                ((LabelHolder) holder).tvName.setVisibility(View.GONE);
            }

            // Even positions show viewHeight and odd ones hide it while keeping its space, so
            // positions 0, 2 and 4 show it and 1 and 3 do not.
            if (position % 2 == 0 || position == 0) {
                ((LabelHolder) holder).viewHeight.setVisibility(View.VISIBLE);
            } else {
                ((LabelHolder) holder).viewHeight.setVisibility(View.INVISIBLE);
            }

            // viewWidth is hidden only at the position equal to the list size, the first cell
            // after the data; with 5 labels that is position 5.
            if (position == labelInfos.size()) {
                ((LabelHolder) holder).viewWidth.setVisibility(View.INVISIBLE);
            } else {
                ((LabelHolder) holder).viewWidth.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * ButterKnife fills these fields through the generated ViewBinder when the constructor calls
     * bind.
     */
    static class LabelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.view_height)
        View viewHeight;
        @BindView(R.id.view_width)
        View viewWidth;


        public LabelHolder(View itemView, final View.OnClickListener onItemClickListener) {
            super(itemView);
            // Binding comes first so the fields are set before use; then the listener, which may
            // be null, is attached to the whole row.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(onItemClickListener);
        }
    }
}
