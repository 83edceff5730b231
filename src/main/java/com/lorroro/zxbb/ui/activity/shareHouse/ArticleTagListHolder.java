/*
 * Holds one tag-group row: a title and a nested three-column grid of option tags drawn by an
 * ArticleChildTagAdapter. The holder owns the list behind that adapter and refills it in place on
 * each setData. It then tells the adapter the group's type and which entry in the shared selection
 * list has that type.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.entity.SpecialHouseParentEntity;

import java.util.ArrayList;

public class ArticleTagListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_tag)
    RecyclerView rlTag;
    GridLayoutManager layoutManager;
    ArticleChildTagAdapter adapter;
    /**
     * Backing list of the nested adapter; setData clears and refills it rather than replacing it,
     * so the adapter keeps the same reference.
     */
    ArrayList<SpecialHouseEntity> specialHouseEntityList = new ArrayList<>();
    ArrayList<SpecialHouseEntity> selectParams;

    public ArticleTagListHolder(View itemView, ArrayList<SpecialHouseEntity> selectParams, View.OnClickListener childTagListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.selectParams = selectParams;
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        adapter = new ArticleChildTagAdapter(itemView.getContext(), specialHouseEntityList, childTagListener, 0);
        rlTag.setLayoutManager(layoutManager);
        rlTag.setAdapter(adapter);
    }

    public void setData(SpecialHouseParentEntity specialHouseParentEntity) {
        // With a null option_list nothing below runs, so the options and title from the previous
        // bind stay on screen.
        if (specialHouseParentEntity.option_list == null) {
            return;
        }
        specialHouseEntityList.clear();
        specialHouseEntityList.addAll(specialHouseParentEntity.option_list);

        SpecialHouseEntity selectSpecialHouseEntity = null;
        // No break: if several selections share this type, the last one wins; if none match, null
        // is passed to the adapter.
        for (int i = 0; i < selectParams.size(); i++) {
            if (selectParams.get(i).type == specialHouseParentEntity.type) {
                selectSpecialHouseEntity = selectParams.get(i);
            }
        }
        adapter.setType(specialHouseParentEntity.type);
        adapter.setSelecteSpecialHouseEntity(selectSpecialHouseEntity);
        adapter.notifyDataSetChanged();

        tvName.setText(specialHouseParentEntity.name);
    }
}
