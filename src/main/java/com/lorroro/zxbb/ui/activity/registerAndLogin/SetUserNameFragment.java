/*
 * Registration step that collects a nickname and hands it to the hosting activity. onAttach keeps
 * the activity as a SetUserInfoListener when it implements that interface. onViewCreated ties the
 * next button's status to whether the trimmed input is non-empty. onClick either goes back or
 * passes the trimmed nickname to setNick, and onDetach drops the listener so that later clicks on
 * next do nothing.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class SetUserNameFragment extends BaseLifeCycleSupportFragment{


    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etUserName)
    EditText etUserName;
    String nick = null;
    SetUserInfoListener setUserInfoListener;

    public static SetUserNameFragment newInstance() {
        SetUserNameFragment fragment = new SetUserNameFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_user_name;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogUtil.setBtnStatus(tvNext, false);
        RxTextView.textChanges(etUserName).subscribe(telString -> {
            // Whitespace-only input such as "  " trims to length 0, so setBtnStatus gets false,
            // while " ab " trims to length 2 and gets true.
            DialogUtil.setBtnStatus(tvNext, telString.toString().trim().length() > 0);
        });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetUserInfoListener){
            setUserInfoListener = (SetUserInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserInfoListener = null;
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // The keyboard is hidden before the back press so it is not left open as this
                // screen is left.
                InputMethodUtil.hide(etUserName);
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
               // With no listener host, a click on next does nothing at all, not even hiding the
               // keyboard.
               if (setUserInfoListener != null){
                   InputMethodUtil.hide(etUserName);
                   // The value is trimmed again here, matching the check that set the button
                   // status, so " ab " is passed as "ab".
                   setUserInfoListener.setNick(etUserName.getText().toString().trim());
               }
                break;
            default:
                break;
        }
    }
}
