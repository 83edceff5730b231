/*
 * Shows one row per tag group. Each row gets the group's name and a FlowLayout refilled with that
 * group's tags, and the tag views receive the listener given at construction. The list and
 * listener are held by reference, so the count and contents follow the caller's list, which must
 * not be null because getItemCount calls size on it.
 */
package com.lorroro.zxbb.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.bean.TagGroupBean;
import com.lorroro.zxbb.widget.FlowLayout;

import java.util.List;

public class GuideTypeAdapter extends RecyclerView.Adapter<GuideTypeAdapter.TypeHolder> {


    private Activity mActivity;
    List<TagGroupBean> tagGroupBeanList;
    View.OnClickListener oncheckListener;

    public GuideTypeAdapter(List<TagGroupBean> tagGroupBeanList,
                            Activity mActivity, View.OnClickListener onCheckTagClickListener) {
        this.tagGroupBeanList = tagGroupBeanList;
        this.mActivity = mActivity;
        this.oncheckListener = onCheckTagClickListener;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root means the layout_ parameters on the root element of the XML
        // are not applied. The holder binds its views right away.
        return new TypeHolder(
                View.inflate(parent.getContext(), R.layout.adapter_tag, null));
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        TagGroupBean tagGroupBean = tagGroupBeanList.get(position);
        holder.tvName.setText(tagGroupBean.group_name);
        // A recycled holder still carries the previous group's tag views, so clearing first stops
        // tags from piling up across binds.
        holder.flowLayout.removeAllViews();
        LayoutUtils.initFluidLayout(tagGroupBean.tags, mActivity,
                holder.flowLayout, oncheckListener);
    }

    @Override
    public int getItemCount() {
        return tagGroupBeanList.size();
    }


    static class TypeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name_user)
        TextView tvName;
        @BindView(R.id.rela_layout)
        RelativeLayout relaLayout;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;

        TypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
