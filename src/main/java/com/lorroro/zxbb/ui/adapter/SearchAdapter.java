/*
 * Shows one filter list at a time on a search screen: an int tag picks whether the rows come from
 * the province, room, size or type list, and every row then gets the same view type and holder.
 * Each row shows text taken from the chosen list, is marked selected when that text equals the
 * matching field of the shared SearchInfo, and carries its item as a view tag that the caller's
 * click listener can read. The caller owns the lists and listeners, and after setTag, setInfo or
 * clear it must refresh the RecyclerView itself.
 */
package com.lorroro.zxbb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.SearchInfo;
import com.lorroro.zxbb.ui.bean.ShareTag;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> strings;
    private List<String> types;
    /**
     * Size entries: for every row but the first, the title is the shown text, and the whole
     * ShareTag is attached to the row.
     */
    private List<ShareTag> dimens;
    private List<ShareTag> provinces;
    private View.OnClickListener onCheckProvinceListener;
    private View.OnClickListener onCheckRoomListener;
    private View.OnClickListener onCheckSizeListener;
    private View.OnClickListener onCheckTpyeListener;
    /**
     * Current filter state; rows compare their text against it, and getNewInfo and getNewInfo2
     * rewrite it in place.
     */
    private SearchInfo info;
    /**
     * Selects the list: 0 provinces, 1 rooms, 2 sizes, any other value types. It drives both the
     * view type and the item count, and setTag changes it without notifying the RecyclerView.
     */
    private int tag;

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * The lists are kept by reference, so later edits by the caller, or clear here, change what
     * the adapter shows.
     */
    public SearchAdapter(int index, SearchInfo info, List<ShareTag> provinces, List<String> room, List<ShareTag> dimens, List<String> types,
                         View.OnClickListener onCheckProvinceListener,
                         View.OnClickListener onCheckRoomListener,
                         View.OnClickListener onCheckSizeListener,
                         View.OnClickListener onCheckTpyeListener) {
        this.tag = index;
        this.dimens = dimens;
        this.provinces = provinces;
        this.strings = room;
        this.types = types;
        this.info = info;
        this.onCheckProvinceListener = onCheckProvinceListener;
        this.onCheckRoomListener = onCheckRoomListener;
        this.onCheckSizeListener = onCheckSizeListener;
        this.onCheckTpyeListener = onCheckTpyeListener;
    }


    public void setInfo(SearchInfo info) {
        this.info = info;

    }

    /**
     * Empties all four caller-owned lists in place, after which getItemCount returns 0 for any
     * tag, but rows already on screen stay until the RecyclerView is notified.
     */
    public void clear() {
        strings.clear();
        provinces.clear();
        dimens.clear();
        types.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: with tag 2 every row is DIMENS, and with tag 7 or -1 every row is
        // MORE.
        return tag == 0 ? ITEM_TYPE.ITEM_TYPE_PROVINCES.ordinal() : tag == 1 ? ITEM_TYPE.ITEM_TYPE_ROOM.ordinal() : tag == 2 ? ITEM_TYPE.ITEM_TYPE_DIMENS.ordinal() : ITEM_TYPE.ITEM_TYPE_MORE.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four holders inflate the same row layout; they differ only in the listener they
        // attach and in the type that onBindViewHolder checks.
        if (viewType == ITEM_TYPE.ITEM_TYPE_PROVINCES.ordinal()) {
            return new ProvinceHolder(View.inflate(parent.getContext(), R.layout.adapter_shaijia, null), onCheckProvinceListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_ROOM.ordinal()) {
            return new RoomHolder(View.inflate(parent.getContext(), R.layout.adapter_shaijia, null), onCheckRoomListener);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_DIMENS.ordinal()) {
            return new DimensHolder(View.inflate(parent.getContext(), R.layout.adapter_shaijia, null), onCheckSizeListener);
        } else {
            return new MoreHolder(View.inflate(parent.getContext(), R.layout.adapter_shaijia, null), onCheckTpyeListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first entry of the province, room and size lists stands for "all"
        if (holder instanceof ProvinceHolder) {
            ShareTag s = provinces.get(position);
            String item = "";
            // Row 0 shows the fixed all-regions label instead of the address for provinces.get(0),
            // but that element is still attached as the row's tag.
            if (position == 0) {
                item = "全部地区";
            } else {
                item = DialogUtil.getAddress(s.id);
            }
            // Selection is matched on display text. Both states are set on every bind because
            // holders are recycled and may still show an earlier selection.
            if (item.equals(info.province_name)) {
                ((ProvinceHolder) holder).tvItem.setSelected(true);
                ((ProvinceHolder) holder).ivTag.setVisibility(View.VISIBLE);
            } else {
                ((ProvinceHolder) holder).tvItem.setSelected(false);
                ((ProvinceHolder) holder).ivTag.setVisibility(View.INVISIBLE);
            }
            ((ProvinceHolder) holder).tvItem.setText(item);
            // The click listener can read this ShareTag back with getTag(R.id.iv_tag).
            holder.itemView.setTag(R.id.iv_tag, s);
        } else if (holder instanceof RoomHolder) {
            String item = "";
            // Row 0 shows the all-room-types label, so strings.get(0) is never displayed.
            if (position == 0) {
                item = "全部户型";
            } else {
                item = strings.get(position);
            }
            if (item.equals(info.room_name)) {
                ((RoomHolder) holder).ivTag.setVisibility(View.VISIBLE);
                ((RoomHolder) holder).tvItem.setSelected(true);
            } else {
                ((RoomHolder) holder).ivTag.setVisibility(View.INVISIBLE);
                ((RoomHolder) holder).tvItem.setSelected(false);
            }
            ((RoomHolder) holder).tvItem.setText(item);
            // Unlike provinces and sizes, the room tag is the shown String, so row 0 carries the
            // label itself.
            holder.itemView.setTag(R.id.iv_tag, item);

        } else if (holder instanceof DimensHolder) {
            ShareTag tag;
            String item = "";
            // Read before the position check, so dimens.get(0) becomes the tag of the all-sizes
            // row.
            tag = dimens.get(position);
            if (position == 0) {
                item = "全部面积";
            } else {
                item = tag.title;
            }
            if (item.equals(info.size)) {
                ((DimensHolder) holder).ivTag.setVisibility(View.VISIBLE);
                ((DimensHolder) holder).tvItem.setSelected(true);
            } else {
                ((DimensHolder) holder).ivTag.setVisibility(View.INVISIBLE);
                ((DimensHolder) holder).tvItem.setSelected(false);
            }
            ((DimensHolder) holder).tvItem.setText(item);
            holder.itemView.setTag(R.id.iv_tag, tag);

        } else if (holder instanceof MoreHolder) {
            // The type list has no "all" row: position 0 shows types.get(0) unchanged, compared
            // with info.tag_name.
            String s = types.get(position);
            if (s.equals(info.tag_name)) {
                ((MoreHolder) holder).ivTag.setVisibility(View.VISIBLE);
                ((MoreHolder) holder).tvItem.setSelected(true);
            } else {
                ((MoreHolder) holder).ivTag.setVisibility(View.INVISIBLE);
                ((MoreHolder) holder).tvItem.setSelected(false);
            }
            ((MoreHolder) holder).tvItem.setText(s);
            holder.itemView.setTag(R.id.iv_tag, s);

        }
    }

    @Override
    public int getItemCount() {
        // Uses the same tag mapping as getItemViewType, so positions stay inside the list being
        // shown.
        return tag == 0 ? provinces.size() : tag == 1 ? strings.size() : tag == 2 ? dimens.size() : types.size();

    }


    /**
     * Clears the example, room, designer, size-range and province fields of the shared info, then
     * sets one of them: index 0 puts name in province, 1 puts it in room, and any other index
     * leaves them all empty. It returns the same mutated object.
     */
    SearchInfo getNewInfo(int index, String name) {
        info.is_example="";
        info.room = "";
        info.is_designer = "";
        info.size_max = "";
        info.size_min = "";
        info.province = "";
        switch (index) {
            case 0:
                info.province = name;
                break;
            case 1:
                info.room = name;
                break;
        }
        return info;
    }

    /**
     * Same reset as getNewInfo, but sets a size range instead; for example, getNewInfo2("50",
     * "90") stores 50 and 90 as min and max and leaves room and province empty.
     */
    SearchInfo getNewInfo2(String min, String max) {
        info.is_example="";
        info.room = "";
        info.is_designer = "";
        info.size_max = max;
        info.size_min = min;
        info.province = "";
        return info;
    }

    private enum ITEM_TYPE {
        ITEM_TYPE_PROVINCES,
        ITEM_TYPE_ROOM,
        ITEM_TYPE_DIMENS,
        ITEM_TYPE_MORE

    }

    /**
     * Size row holder: the constructor binds the three fields through ButterKnife and makes the
     * whole row clickable with the size listener.
     */
    static class DimensHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.rl_tag)
        RelativeLayout rlTag;

        DimensHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(listener);
        }
    }

    static class RoomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.rl_tag)
        RelativeLayout rlTag;

        RoomHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(listener);
        }
    }

    static class MoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.rl_tag)
        RelativeLayout rlTag;

        MoreHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(listener);

        }
    }

    static class ProvinceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.rl_tag)
        RelativeLayout rlTag;

        ProvinceHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(listener);
        }
    }
}
