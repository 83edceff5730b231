/*
 * Fills a RecyclerView with consecutive numbers, one per row, beginning at start. The list is
 * padded with two blank rows before the numbers and two after them. setCount replaces how many
 * numbers are shown and redraws the whole list.
 */
package com.lorroro.zxbb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;

public class BirthAdapter extends RecyclerView.Adapter {

    private int start;
    private int count;

    public BirthAdapter(int start, int count) {
        this.start = start;
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
        // notifyDataSetChanged makes every row rebind, so the new count and the moved bottom
        // padding both appear.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new BirthHolder(layoutInflater.inflate(R.layout.item_birth, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BirthHolder areaHolder = (BirthHolder) holder;
        // With start 1990 and count 3 there are 7 rows: positions 2, 3 and 4 show 1990, 1991 and
        // 1992, and positions 0, 1, 5 and 6 stay blank.
        if (position >= 2 && position < count + 2) {
            areaHolder.tvBirth.setText(start + position - 2 + "");
        } else {
            areaHolder.tvBirth.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The extra 4 rows are the two blank rows at each end.
        return count + 4;
    }

    static class BirthHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvBirth)
        TextView tvBirth;

        public BirthHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
