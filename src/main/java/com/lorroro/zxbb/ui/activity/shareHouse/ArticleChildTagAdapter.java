/*
 * Adapter over a list of option entities that creates ArticleChildTagHolder rows and no header or
 * footer view. On each bind it stamps the group type set by setType onto the entity. It then
 * stores the entity under iv_tag and the constructor's tag value under tag_keyword on the row
 * view, and passes the current selected entry to the holder. The view tags carry the option and
 * the caller marker to the one click listener that every row shares.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class ArticleChildTagAdapter extends BaseMultipleItemAdapter {

    /**
     * Owned by the caller, which refills it and then calls notifyDataSetChanged.
     */
    ArrayList<SpecialHouseEntity> mList;

    /**
     * Group type copied onto every bound entity; it stays 0 until setType is called.
     */
    int type = 0;
    /**
     * Caller marker stored on each row view under tag_keyword.
     */
    int tag;

    private SpecialHouseEntity selecteSpecialHouseEntity;

    public void setSelecteSpecialHouseEntity(SpecialHouseEntity selecteSpecialHouseEntity) {

        this.selecteSpecialHouseEntity = selecteSpecialHouseEntity;
    }


    private View.OnClickListener tagclickListener;

    public ArticleChildTagAdapter(Context mContext, ArrayList<SpecialHouseEntity> mList ,View.OnClickListener tagclickListener,int tag) {
        super(mContext);
        this.mList = mList;
        this.tagclickListener = tagclickListener;
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new ArticleChildTagHolder(mLayoutInflater.inflate(R.layout.adapter_article__child_tag, parent, false), tagclickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ArticleChildTagHolder) {
            SpecialHouseEntity bean = mList.get(position);
            // This writes into the shared entity, so after binding the list item itself carries
            // the group type.
            bean.type = type;
            holder.itemView.setTag(R.id.iv_tag, bean);
            holder.itemView.setTag(R.id.tag_keyword, tag);
            ((ArticleChildTagHolder) holder).setInfo(bean,selecteSpecialHouseEntity);

        }
    }


}
