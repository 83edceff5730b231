/*
 * Shows designer areas as selectable rows, with a fixed first row added ahead of the supplied
 * data. setData rebuilds the list and refreshes the view. onBindViewHolder highlights the row
 * whose position matches the static selectIndex, and a tap stores the row's position there and
 * posts a FindDesignerUpdateEvent with that row's id on the default EventBus. Because selectIndex
 * is static, every FilterAdapter instance shares it and it outlives them, so reset() sets it back
 * to the first row. An adapter created with isSendBroadCast true also sends one broadcast on its
 * first bind.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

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
import com.lorroro.zxbb.entity.DesignerAreaInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<DesignerAreaInfo.DesignerArea> filterList;
    /**
     * Because this is static, a tap in any adapter instance moves the highlight for all of them
     * until reset() is called.
     */
    private static int selectIndex = 0;

    private boolean isSendBroadCast = false;

    public FilterAdapter(Context context, boolean isSendBroadCast) {
        filterList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
        this.isSendBroadCast = isSendBroadCast;
        this.context = context;
    }

    public void setData(List<DesignerAreaInfo.DesignerArea> list) {
        this.filterList.clear();
        Stream.of(list).filter(designerArea -> !"".equals(designerArea)).forEach(designerArea -> filterList.add(designerArea));
        // This row is inserted at index 0 after the copy, so it always comes first. With an empty
        // list it is the only row.
        DesignerAreaInfo.DesignerArea area = new DesignerAreaInfo.DesignerArea();
        area.area_name = "全部";
        area.id = "";
        filterList.add(0, area);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(layoutInflater.inflate(R.layout.item_designer_choose_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((FilterItemViewHolder) holder).textView.setTextColor(this.context.getResources().getColor(R.color.main_blue_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(this.context.getResources().getColor(R.color.main_blue_color));
        }

        ((FilterItemViewHolder) holder).textView.setText(filterList.get(position).area_name);
        ((FilterItemViewHolder) holder).relativeLayout.setOnClickListener(v -> {
            // getLayoutPosition gives the row's position at tap time, while the posted id comes
            // from the position captured when this listener was set.
            selectIndex = holder.getLayoutPosition();
            EventBus.getDefault().post(new FindDesignerUpdateEvent(filterList.get(position).id));
        });

        if (position == selectIndex) {
            ((FilterItemViewHolder) holder).textView.setTextColor(this.context.getResources().getColor(R.color.main_blue_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(this.context.getResources().getColor(R.color.main_blue_color));
        } else {
            ((FilterItemViewHolder) holder).textView.setTextColor(this.context.getResources().getColor(R.color.all_cont_color));
            ((FilterItemViewHolder) holder).view.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }

        // Notify listeners once, on the first bind
        if (isSendBroadCast) {
            // The intent carries only the action string and no extras, so receivers can match on
            // the action alone.
            Intent mIntent = new Intent();
            mIntent.setAction("com.lorroro.m.ui.acitivty.findDesigner");
            context.sendBroadcast(mIntent);
            isSendBroadCast = false;
        }
    }

    @Override
    public int getItemCount() {
        // The constructor always creates filterList, so with the code shown this returns its size.
        return filterList == null ? 0 : filterList.size();
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv)
        TextView textView;

        @BindView(R.id.line)
        View view;

        @BindView(R.id.base_layout)
        LinearLayout relativeLayout;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static void reset() {
        selectIndex = 0;
    }
}
