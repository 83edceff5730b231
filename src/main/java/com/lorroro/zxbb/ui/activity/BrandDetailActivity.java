/*
 * Shows a brand's name, description and profile from a user info object carried in the launch
 * intent. LaunchActivity puts that object and the caller's simple class name into the intent.
 * onCreate inflates and binds the layout, reads the object back, fills the views, then passes the
 * intent to a page statistics helper. The back icon finishes the screen.
 */
package com.lorroro.zxbb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class BrandDetailActivity extends BaseLifyCycleActivity {

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_private)
    ImageView vhIvPrivate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    HZUserInfo userInfo;
    private final static String PARAM_USERINFO = "info";

    public static void LaunchActivity(Context context, HZUserInfo userInfo) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USERINFO, userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initData: the base setContentView binds the annotated fields, which are
        // null until then.
        setContentView(R.layout.activity_brand);
        // Expects the extra set by LaunchActivity; without it userInfo is null and initData fails
        // on its first field read.
        userInfo = getIntent().getParcelableExtra(PARAM_USERINFO);
        initData();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initData() {
        vhTvTitle.setText("品牌介绍详情");
        tvName.setText(userInfo.nick);
        DialogUtil.initUserSign(tvName, userInfo.type);
        tvDescribe.setText(userInfo.remark);
        tvInfo.setText(userInfo.profile);
    }

    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        finish();
    }


}
