/*
 * Shows country calling codes in a RecyclerView. The adapter only renders and tags rows; every row
 * shares one click listener, which can read the tapped row's CountryCode back from the view's
 * R.id.tag.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.CountryCode;

import java.util.List;

/**
 * Rows of country calling codes. Each row carries its CountryCode under R.id.tag and reports taps
 * to the given listener.
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {

    /**
     * The caller's list is kept as given, not copied, so the caller's changes show only after the
     * caller notifies this adapter.
     */
    private List<CountryCode> codeList;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;

    public AreaAdapter(Context context, List<CountryCode> codeList, View.OnClickListener onClickListener) {
        this.codeList = codeList;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaHolder(inflater.inflate(R.layout.item_area_num, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaHolder holder, int position) {
        CountryCode code = codeList.get(position);
        holder.tvCountry.setText(code.countr);
        // The plus sign is added only for display, so a code of 86 shows as "+86".
        holder.tvCode.setText("+" + code.code);
        // The tag is set again on every bind because holders are recycled; without it, a reused
        // row would report the code it showed before.
        holder.itemView.setTag(R.id.tag, code);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return codeList.size();
    }

    static class AreaHolder extends RecyclerView.ViewHolder {
        TextView tvCountry;
        TextView tvCode;

        AreaHolder(View itemView) {
            super(itemView);
            tvCountry = (TextView) itemView.findViewById(R.id.tvCountry);
            tvCode = (TextView) itemView.findViewById(R.id.tvCode);
        }
    }
}
