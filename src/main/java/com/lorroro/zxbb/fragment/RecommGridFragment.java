/*
 * Shows one day's recommended rows as a grid and opens a full-size view of a tapped item. Once the
 * host activity exists, it finds its views and then reads the parcelable "info" from its
 * arguments. That fills the date label and the row list behind the grid adapter. Taps go to an
 * inner listener that shows a child dialog fragment under the tag "big", which closeDialog later
 * looks up to close.
 */
package com.lorroro.zxbb.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lorroro.zxbb.IBaseActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.RecommGridAdapter;
import com.lorroro.zxbb.entity.RecommendEntity;
import com.lorroro.zxbb.entity.RowsInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommGridFragment extends Fragment implements IBaseActivity {
    private Activity mContext;
    private GridView gridView;
    private List<RowsInfo> mData = new ArrayList<>();
    private RecommGridAdapter mAdapter;
    private TextView tv_date;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(contentViewID(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Order matters: onCreateBody writes to the views that initView looks up, so the views
        // must be found first.
        initView();
        initListener();
        onCreateBody();
    }

    @Override
    public int contentViewID() {
        return R.layout.recomm_grid;
    }

    @Override
    public void initView() {
        gridView = (GridView) getView().findViewById(R.id.gridView);
        tv_date = (TextView) getView().findViewById(R.id.tv_date);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCreateBody() {
        // Arguments must contain a parcelable under "info", or info is null and the next line
        // throws. The adapter's date comes from a separate "date" string argument, not from
        // info.date.
        Bundle bundle = getArguments();
        RecommendEntity.RecommendInfo info = bundle.getParcelable("info");
        tv_date.setText(info.date);
        mData.addAll(info.rows);
        mAdapter = new RecommGridAdapter(mContext, mData, bundle.getString("date"), new ClickListener());
        gridView.setAdapter(mAdapter);
    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The adapter must tag each clickable view with a String date under iv_tag and an
            // Integer position under tv_point; a missing position tag makes the unboxing cast
            // throw.
            String date = (String) v.getTag(R.id.iv_tag);
            int position = (int) v.getTag(R.id.tv_point);
            RecommendEntity.RecommendInfo info = new RecommendEntity.RecommendInfo();
            info.rows = mData;
            BigMapFragment fragment = new BigMapFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("date", date);
            fragment.setArguments(bundle);
            // Shown through the child fragment manager under tag "big" so closeDialog can find it
            // later.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            fragment.show(ft, "big");
        }
    }

    /**
     * Does nothing when no "big" dialog is currently attached.
     */
    public void closeDialog() {
        BigMapFragment fragment = (BigMapFragment) getChildFragmentManager().findFragmentByTag("big");
        if (fragment != null) fragment.closeDialog();
    }
}
