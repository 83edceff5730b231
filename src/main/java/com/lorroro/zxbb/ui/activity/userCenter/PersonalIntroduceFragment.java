/*
 * Shows a user's introduction page, laid out by the user's type. newInstance stores the HZUserInfo
 * in the fragment arguments, and onCreate reads it back into mUserInfo. onViewCreated then loads a
 * blurred cover image and fills the text rows from that record. Type 1 hides the service-area and
 * price rows and shows the profile under a set title; type 2 fills service area, a price line and
 * the profile.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class PersonalIntroduceFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.iv_bg)
    HhzImageView mIvBg;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.rlTitleBar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.tv_service_area)
    TextView mTvServiceArea;
    @BindView(R.id.lin_service_area)
    LinearLayout mLinServiceArea;
    @BindView(R.id.tv_design_price)
    TextView mTvDesignPrice;
    @BindView(R.id.lin_design_price)
    LinearLayout mLinDesignPrice;
    @BindView(R.id.tv_personal_intro)
    TextView mTvPersonalIntro;
    @BindView(R.id.lin_personal_intro)
    LinearLayout mLinPersonalIntro;

    /**
     * Stays null when no arguments were set; onViewCreated then leaves every view as the layout
     * defines it.
     */
    private HZUserInfo mUserInfo;
    @BindView(R.id.tv_persoal_intro_title)
    TextView tv_persoal_intro_title;

    /**
     * Keeping the record in the arguments rather than only in a field lets it survive recreation,
     * because the system rebuilds fragments with their saved arguments.
     */
    public static PersonalIntroduceFragment newInstance(HZUserInfo userInfo) {
        PersonalIntroduceFragment fragment = new PersonalIntroduceFragment();
        Bundle args = new Bundle();
        args.putParcelable(PersonalIntroduceActivity.PARAM_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mUserInfo = getArguments().getParcelable(PersonalIntroduceActivity.PARAM_USER_INFO);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_personal_introduce;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mUserInfo != null){
            HhzImageLoader.loadBlurImageUrlTo(mIvBg, mUserInfo.cover_img, 6 , 30);
            // TextUtils.equals compares the strings safely when type is null, in which case none
            // of the branches run.
            if (TextUtils.equals(mUserInfo.type, "1")){
                mLinServiceArea.setVisibility(View.GONE);
                mLinDesignPrice.setVisibility(View.GONE);
                mTvPersonalIntro.setText(mUserInfo.profile);
                // Only type 1 sets this title in code; type 2 keeps whatever text the layout gives
                // it.
                tv_persoal_intro_title.setText("品牌简介");
            }else if (TextUtils.equals(mUserInfo.type, "2")){
                mTvServiceArea.setText(mUserInfo.service_area);
                String price;
                // max_price is parsed as a decimal integer. For example, max_price "0" gives the
                // no-quote label, while min_price "100" and max_price "300" give "100-300元/平米".
                if (Integer.valueOf(mUserInfo.max_price)<=0){
                    price = "暂无报价";
                }else {
                    price = mUserInfo.min_price + "-" + mUserInfo.max_price + "元/平米";
                }
               // accept_discuss "1" appends the negotiation note to either label, so a user with
               // no quote can still show it.
               if ("1".equals(mUserInfo.accept_discuss)) {
                    price += "（接受面议）";
                }
                mTvDesignPrice.setText(price);
                mTvPersonalIntro.setText(mUserInfo.profile);
            }else if (TextUtils.equals(mUserInfo.type, "10")){

            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
