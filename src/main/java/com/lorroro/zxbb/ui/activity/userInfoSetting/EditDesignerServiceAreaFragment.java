/*
 * Edits a designer's service area as one line of text of at most ten characters and hands it to
 * the host activity. The starting text arrives through newInstance as an argument, is read in
 * onCreate and is placed in the input in onViewCreated with the cursor at its end. A text watcher
 * keeps Save enabled only for non-blank text and cuts longer text down. Save passes the trimmed
 * text to the listener that onAttach takes from the activity and onDetach clears.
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
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class EditDesignerServiceAreaFragment extends BaseLifeCycleSupportFragment {

    private static final String ARGS_SERVICE_AREA = "serviceArea";
    String defaultServiceArea;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etServiceArea)
    EditText etServiceArea;

    /**
     * Null unless the host activity implements SetDesignerServiceAreaListener; while it is null,
     * Save only hides the keyboard.
     */
    SetDesignerServiceAreaListener setDesignerServiceAreaListener;

    public static EditDesignerServiceAreaFragment newInstance(String serviceArea) {
        EditDesignerServiceAreaFragment editUserNickFragment = new EditDesignerServiceAreaFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_SERVICE_AREA, serviceArea);
        editUserNickFragment.setArguments(args);
        return editUserNickFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            defaultServiceArea = getArguments().getString(ARGS_SERVICE_AREA);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_edit_designer_service_area;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(defaultServiceArea)) {
            etServiceArea.setText(defaultServiceArea);
            etServiceArea.setSelection(defaultServiceArea.length());
        }
        RxTextView.textChanges(etServiceArea).subscribe(nickString -> {
            tvSave.setEnabled(nickString.toString().trim().length() > 0);
            // The limit is checked on trimmed text, and the replacement is the first ten
            // characters of the trimmed text, so surrounding spaces are dropped too. For example,
            // twelve letters become the first ten, and the resulting change re-enters the watcher
            // with ten characters, which ends the loop.
            if (nickString.toString().trim().length() > 10) {
                etServiceArea.setText(nickString.toString().trim().substring(0, 10));
                ToastUtil.show(getActivity(), "服务地区不得大于10个字");
                etServiceArea.setSelection(10);
            }
        });
        InputMethodUtil.show(etServiceArea);
    }

    @OnClick({R.id.ivBack, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etServiceArea);
                getActivity().onBackPressed();
                break;
            case R.id.tvSave:
                InputMethodUtil.hide(etServiceArea);
                // Save is enabled only for non-blank text, and the text is trimmed again before it
                // is reported.
                if (setDesignerServiceAreaListener != null) {
                    setDesignerServiceAreaListener.setServiceArea(etServiceArea.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetDesignerServiceAreaListener) {
            setDesignerServiceAreaListener = (SetDesignerServiceAreaListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setDesignerServiceAreaListener = null;
    }

    public interface SetDesignerServiceAreaListener {
        void setServiceArea(String serviceArea);
    }
}
