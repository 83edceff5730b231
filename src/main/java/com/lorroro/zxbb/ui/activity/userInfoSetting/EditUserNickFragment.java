/*
 * Edits the user's nickname and hands the trimmed text to the host activity. The current nick
 * arrives through newInstance as an argument, is read in onCreate and is placed in the input in
 * onViewCreated with the cursor at its end, after which the keyboard is opened on the input. A
 * text watcher keeps Save enabled only while the text is non-blank, and no length cap is applied.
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
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class EditUserNickFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_NICK = "nick";
    String defaultNick;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etNick)
    EditText etNick;

    /**
     * Taken from the activity in onAttach only when it implements SetUserNickListener, and cleared
     * in onDetach; while it is null, Save just hides the keyboard.
     */
    SetUserNickListener setUserNickListener;

    public static EditUserNickFragment newInstance(String nick) {
        EditUserNickFragment editUserNickFragment = new EditUserNickFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_NICK, nick);
        editUserNickFragment.setArguments(args);
        return editUserNickFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultNick = getArguments().getString(ARGS_NICK);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_user_nick;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null nick leaves the input blank, so the watcher's first emission leaves
        // Save disabled.
        if (!TextUtils.isEmpty(defaultNick)) {
            etNick.setText(defaultNick);
            etNick.setSelection(defaultNick.length());
        }
        RxTextView.textChanges(etNick).subscribe(nickString -> {
            tvSave.setEnabled(nickString.toString().trim().length() > 0);
        });
        InputMethodUtil.show(etNick);
    }

    @OnClick({R.id.ivBack, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etNick);
                getActivity().onBackPressed();
                break;
            case R.id.tvSave:
                InputMethodUtil.hide(etNick);
                // The nick is trimmed before it is reported, so leading and trailing spaces never
                // reach the listener.
                if (setUserNickListener != null) {
                    setUserNickListener.setNick(etNick.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetUserNickListener) {
            setUserNickListener = (SetUserNickListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setUserNickListener = null;
    }

    public interface SetUserNickListener {
        void setNick(String nick);
    }
}
