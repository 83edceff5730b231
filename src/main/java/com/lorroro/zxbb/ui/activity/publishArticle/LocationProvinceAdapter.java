/*
 * Lists provinces in a RecyclerView, one row per JsonAreaEntity.AreasInfo, showing its province in
 * tvProvince. The adapter reads the supplied list directly, so the row count follows that list's
 * size.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.JsonAreaEntity;

import java.util.List;

public class LocationProvinceAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference and may be null. getItemCount reports 0 rows in that case.
     */
    List<JsonAreaEntity.AreasInfo> areasInfos;

    public LocationProvinceAdapter(List<JsonAreaEntity.AreasInfo> areasInfos) {
        this.areasInfos = areasInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false keeps the parent's layout params
        // while RecyclerView does the attaching.
        return new ProvinceHolder(layoutInflater.inflate(R.layout.item_house_location_province, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProvinceHolder areaHolder = (ProvinceHolder) holder;
        // The position stays within 0 to size - 1 because getItemCount bounds it. The province
        // text is written into the holder's bound view.
        areaHolder.tvProvince.setText(areasInfos.get(position).province);

    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever dereferencing it.
        return areasInfos == null ? 0 : areasInfos.size();
    }

    static class ProvinceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvProvince)
        TextView tvProvince;

        public ProvinceHolder(View itemView) {
            super(itemView);
            // This binds tvProvince through the generated binder. The unbinder it returns is
            // discarded.
            ButterKnife.bind(this, itemView);
        }
    }
}
