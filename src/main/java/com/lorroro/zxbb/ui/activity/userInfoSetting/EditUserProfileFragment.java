/*
 * Lets the user edit a profile introduction, prefilled from the fragment arguments, with a length
 * limit that depends on JApplication.userDataInfo.type. onCreate reads the initial text, and
 * onViewCreated sets the hint and the limit. It then subscribes to text changes to keep the
 * counter and the save button current and to cut over-long input. Save hands the trimmed text to
 * the host activity if it implements SetUserProfileistener, which onAttach captures and onDetach
 * clears. Back hides the keyboard and defers to the activity.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.functions.Action1;

/**
 * 修改个人简介
 */
public class EditUserProfileFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_PROFILE = "profile";

    /**
     * The argument is stored under ARGS_PROFILE and becomes the initial editor text; a null or
     * empty value leaves the editor blank.
     */
    public static EditUserProfileFragment newInstance(String nick) {
        EditUserProfileFragment editUserNickFragment = new EditUserProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PROFILE, nick);
        editUserNickFragment.setArguments(args);
        return editUserNickFragment;
    }

    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etProfile)
    EditText etProfile;
    @BindView(R.id.tvCount)
    TextView tvCount;

    SetUserProfileistener setUserProfileistener;

    String defaultProfile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultProfile = getArguments().getString(ARGS_PROFILE);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_user_profile;
    }

    /**
     * Limit in trimmed characters, set in onViewCreated before the subscription that reads it.
     */
    int maxLength;

    //type  1:品牌   2:设计师   其他:个人
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cursor is placed after the prefilled text so typing continues at the end.
        if (!TextUtils.isEmpty(defaultProfile)) {
            etProfile.setText(defaultProfile);
            etProfile.setSelection(defaultProfile.length());
        }
        // Type "2" gets 800 and the designer hint, "1" gets 500, and any other value, including
        // null, gets 20.
        if (TextUtils.equals(JApplication.userDataInfo.type, "2")) { //设计师
            etProfile.setHint(getResources().getString(R.string.default_design));
            maxLength = 800;
        }else {
            etProfile.setHint("介绍一下自己吧");
            if (TextUtils.equals(JApplication.userDataInfo.type, "1")) { //品牌
                maxLength = 500;
            }else {
                maxLength = 20;
            }
        }
        // textChanges emits the current text on subscribe, so a 12-character prefill for a
        // personal profile shows "12 / 20" at once.
        RxTextView.textChanges(etProfile).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence telString) {
                // Type "0" may save even an empty introduction; every other type needs at least
                // one non-space character.
                tvSave.setEnabled(TextUtils.equals(JApplication.userDataInfo.type, "0") || telString.toString().trim().length() > 0);
                if (telString.toString().trim().length() <= maxLength) {
                    tvCount.setText(telString.toString().trim().length() + " / " + maxLength);
                }else {
                    // Setting the text fires this callback again with the shortened text, which
                    // then passes the length check and updates the counter. For example, with type
                    // "1", 501 characters become 500, a toast names the limit, and the cursor
                    // moves to position 500.
                    etProfile.setText(telString.toString().trim().substring(0, maxLength));
                    if (TextUtils.equals(JApplication.userDataInfo.type, "1")) { //品牌
                        ToastUtil.show(getActivity(), "品牌简介不得超过" + maxLength + "字!");
                    }else if (TextUtils.equals(JApplication.userDataInfo.type, "2")) { //设计师
                        ToastUtil.show(getActivity(), "设计师简介不得超过" + maxLength + "字!");
                    }else {
                        ToastUtil.show(getActivity(), "个人简介不得超过" + maxLength+ "字!");
                    }
                    etProfile.setSelection(maxLength);
                }
            }
        });
        InputMethodUtil.show(etProfile);
    }

    @OnClick({R.id.ivBack, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etProfile);
                getActivity().onBackPressed();
                break;
            case R.id.tvSave:
                // Only hides the keyboard and passes the trimmed text on; with no listener
                // attached the text goes nowhere.
                InputMethodUtil.hide(etProfile);
                if (setUserProfileistener != null) {
                    setUserProfileistener.setProfile(etProfile.getText().toString().trim());
                }

                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetUserProfileistener) {
            setUserProfileistener = (SetUserProfileistener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserProfileistener = null;
    }

    public interface SetUserProfileistener {
        void setProfile(String nick);
    }
}
