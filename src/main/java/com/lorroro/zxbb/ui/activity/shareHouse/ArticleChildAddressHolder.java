/*
 * Row holder that shows one filter group as a name above a three-column grid of option tags. The
 * constructor binds the views and wires the grid to an ArticleChildTagAdapter over
 * specialHouseEntityList, a list this holder owns. setData refills that list in place. It also
 * searches the shared selectParams for the entry whose type equals the group's type, and hands it
 * to the adapter so the matching tag is drawn as selected.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.entity.SpecialHouseParentEntity;

import java.util.ArrayList;

public class ArticleChildAddressHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_tag)
    RecyclerView rlTag;


    GridLayoutManager layoutManager;
    ArticleChildTagAdapter adapter;

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place and
     * never replaced.
     */
    ArrayList<SpecialHouseEntity> specialHouseEntityList = new ArrayList<>();

    ArrayList<SpecialHouseEntity> selectParams ;
    public ArticleChildAddressHolder(View itemView,ArrayList<SpecialHouseEntity> selectParams,View.OnClickListener tagclickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.selectParams = selectParams;
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        // The last argument 1 is stored on every tag row view under tag_keyword for the shared
        // click listener.
        adapter = new ArticleChildTagAdapter(itemView.getContext(),specialHouseEntityList, tagclickListener,1);
        rlTag.setLayoutManager(layoutManager);
        rlTag.setAdapter(adapter);

    }

    public void setData(SpecialHouseParentEntity specialHouseParentEntity) {
        // When option_list is null, the grid keeps the options from the previous bind and only the
        // name changes.
        if(specialHouseParentEntity.option_list!=null){
            specialHouseEntityList.clear();
            specialHouseEntityList.addAll(specialHouseParentEntity.option_list);

            SpecialHouseEntity selecteSpecialHouseEntity = null;
            // If several selected entries share the type, the last one wins; if none matches, null
            // is passed and no tag is marked.
            for(int j=0;j<selectParams.size();j++){
               if( selectParams.get(j).type == specialHouseParentEntity.type){
                   selecteSpecialHouseEntity = selectParams.get(j);
               }
            }
            adapter.setType(specialHouseParentEntity.type);
            adapter.setSelecteSpecialHouseEntity(selecteSpecialHouseEntity);
            adapter.notifyDataSetChanged();
        }
        tvName.setText(specialHouseParentEntity.name);

    }
}
