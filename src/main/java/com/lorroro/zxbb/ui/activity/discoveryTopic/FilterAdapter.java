/*
 * Shows a row of text filter labels with a fixed first entry and highlights the label at the
 * shared static selectIndex. Taps are reported as an UpdateEvent on EventBus. setData rebuilds the
 * list, onBindViewHolder colours each row against selectIndex, and reset returns the selection to
 * the first entry.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter {

    private LayoutInflater layoutInflater;

    private List<String> filterList = new ArrayList<>();
    /**
     * When true, the first bind sends one broadcast with the discoveryTopic action and then clears
     * the flag.
     */
    private boolean isSendBroadCast;
    private Context context;

    /**
     * Static, so every FilterAdapter instance shares one selection; reset sets it back to index 0.
     */
    public static int selectIndex = 0;

    public FilterAdapter(Context context, boolean isSendBroadCast) {
        layoutInflater = LayoutInflater.from(context);
        this.isSendBroadCast = isSendBroadCast;
        this.context = context;
    }

    /**
     * 修改列表数据
     */
    public void setData(List<String> list) {
        filterList.clear();
        // Empty strings are dropped before the fixed label is inserted, so input ["", "A", "B"]
        // becomes three entries with "A" at index 1.
        Stream.of(list).filter(it -> !"".equals(it)).forEach(item -> {
            filterList.add(item);
        });
        filterList.add(0, "全部");
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(layoutInflater.inflate(R.layout.item_designer_choose_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Index 0 is coloured blue first; the selectIndex check below then sets the final colours.
        if (position == 0) {
            ((FilterItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.main_blue_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
        }


        ((FilterItemViewHolder) holder).textView.setText(filterList.get(position));
        ((FilterItemViewHolder) holder).relativeLayout.setOnClickListener(v -> {
            // The tapped item's layout position becomes the shared selection, and the label
            // captured at bind time is posted.
            selectIndex = holder.getLayoutPosition();
            EventBus.getDefault().post(new UpdateEvent(filterList.get(position)));
        });

        // The selected row gets blue text and a blue underline; all others get the regular text
        // colour and a white line.
        if (position == selectIndex) {
            ((FilterItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.main_blue_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
        } else {
            ((FilterItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.all_cont_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        if (isSendBroadCast) {
            Intent intent = new Intent();
            intent.setAction("com.lorroro.m.ui.acitivty.discoveryTopic");
            context.sendBroadcast(intent);
            isSendBroadCast = false;
        }
    }


    @Override
    public int getItemCount() {
        return filterList == null ? 0 : filterList.size();
    }

    public static void reset() {
        selectIndex = 0;
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.base_layout)
        LinearLayout relativeLayout;
        @BindView(R.id.tv)
        TextView textView;

        @BindView(R.id.line)
        View view;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
