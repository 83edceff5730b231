/*
 * Feeds a RecyclerView one row per AreaInfo, showing its name in tvCity. The list is kept by
 * reference, and its size drives the row count. The holder's view is bound through ButterKnife.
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
import com.lorroro.zxbb.entity.AreaInfo;

import java.util.List;

public class LocationCityAdapter extends RecyclerView.Adapter {

    /**
     * This may be null, which getItemCount treats as an empty list.
     */
    List<AreaInfo> cityInfos;

    public LocationCityAdapter(List<AreaInfo> areasInfos) {
        this.cityInfos = areasInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to RecyclerView.
        return new ProvinceHolder(layoutInflater.inflate(R.layout.item_house_location_city, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProvinceHolder areaHolder = (ProvinceHolder) holder;
        // Positions run from 0 to getItemCount() - 1, so get() stays in range while the list is
        // unchanged between count and bind.
        areaHolder.tvCity.setText(cityInfos.get(position).name);

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder never reads from it.
        return cityInfos == null ? 0 : cityInfos.size();
    }

    static class ProvinceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCity)
        TextView tvCity;

        public ProvinceHolder(View itemView) {
            super(itemView);
            // This fills tvCity from the generated binder. The returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
