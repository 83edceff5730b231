/*
 * Row holder for a country code list: it binds its views when constructed, routes clicks anywhere
 * on the row to the supplied listener, and displays a code entry as text.
 */
package com.lorroro.zxbb.ui.activity.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.CountryCode;

public class AreaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.iv_tag)
    ImageView ivTag;

    public AreaViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onClickListener);
    }

    public void setCode(CountryCode code) {
        // The text joins the two fields with a plus, e.g. countr "A" and code "1" give "A+1". The
        // code argument must not be null.
        tvCode.setText(code.countr + "+" + code.code);
    }
}
