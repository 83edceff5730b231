/*
 * Registration step for choosing a gender. Tapping male or female stores "1" or "2" in gender,
 * updates the highlights and check marks, and enables next, which passes the stored value to the
 * host activity's setGender. The host is kept as a SetUserInfoListener from onAttach until
 * onDetach. setSex is the one place that keeps gender, the two selected states, the two image
 * views and the next button's status in step.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.DialogUtil;

public class SetUserSexFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvMale)
    TextView tvMale;
    @BindView(R.id.tvFemale)
    TextView tvFemale;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.ivFemale)
    ImageView ivFemale;
    /**
     * Holds "1", "2" or "", matching the codes in the setSex comment, and is written only by
     * setSex.
     */
    String gender;
    SetUserInfoListener setUserInfoListener;

    public static SetUserSexFragment newInstance() {
        SetUserSexFragment fragment = new SetUserSexFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_user_sex;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A value matching neither code takes the last branch of setSex, which clears both
        // selections and hides both marks.
        setSex("");
        // Repeats the false status that setSex("") has just given, since "" is empty.
        DialogUtil.setBtnStatus(tvNext, false);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetUserInfoListener) {
            setUserInfoListener = (SetUserInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserInfoListener = null;
    }

    @OnClick({R.id.tvMale, R.id.tvFemale, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMale:
                setSex("1");
                break;
            case R.id.tvFemale:
                setSex("2");
                break;
            case R.id.tvNext:
                if (setUserInfoListener != null) {
                    // Passes whichever code setSex last stored, with no check here that a choice
                    // was made.
                    setUserInfoListener.setGender(gender);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param gender 男： 1 女 ： 2，其他值为未选择
     */
    private void setSex(String gender) {
        this.gender = gender;
        // Example: setSex("2") selects tvFemale, shows only ivFemale, and because "2" is not empty
        // it calls setBtnStatus with true.
        if (TextUtils.equals(this.gender, "2")) {
            tvFemale.setSelected(true);
            tvMale.setSelected(false);
            ivMale.setVisibility(View.GONE);
            ivFemale.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(this.gender, "1")) {
            tvMale.setSelected(true);
            tvFemale.setSelected(false);
            ivFemale.setVisibility(View.GONE);
            ivMale.setVisibility(View.VISIBLE);

        } else {
            tvMale.setSelected(false);
            tvFemale.setSelected(false);
            ivFemale.setVisibility(View.GONE);
            ivMale.setVisibility(View.GONE);
        }
        // Any non-empty value turns next on, even one that matches neither branch; only null or ""
        // give false.
        DialogUtil.setBtnStatus(tvNext, !TextUtils.isEmpty(this.gender));
    }
}
