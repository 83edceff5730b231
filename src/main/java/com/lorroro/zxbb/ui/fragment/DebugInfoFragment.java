/*
 * Shows a dialog with no title whose contents come from its creation arguments. It can show a
 * check box that switches the app's API hosts and a label that shows a uid, and it has actions to
 * open the network check screen or close the dialog. newInstance stores the flags and the uid in
 * the argument bundle, onCreate reads them back into fields, onCreateView inflates and binds the
 * views, and onViewCreated applies visibility and text. Toggling the check box rewrites the shared
 * URL fields in Constant and drops the cached Retrofit instances in RetrofitFactory.
 */
package com.lorroro.zxbb.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.CheckNetActivity;
import com.lorroro.zxbb.ui.net.RetrofitFactory;
import com.lorroro.zxbb.utils.Constant;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class DebugInfoFragment extends RxDialogFragment {
    private static final String ARGS_UID = "uid";
    private static final String ARGS_SHOW_UID = "showUid";
    private static final String ARGS_SHOW_HTTP = "showHttp";
    @BindView(R.id.cbHttp)
    AppCompatCheckBox cbHttp;
    @BindView(R.id.tvMyUid)
    TextView tvMyUid;
    boolean showHttp;
    boolean showUid;
    String uid;

    /**
     * The values travel in the argument bundle, so they are still there when the system recreates
     * the fragment. For example, newInstance(true, false, "42") shows the check box and hides the
     * uid label.
     */
    public static DebugInfoFragment newInstance(boolean showHttp, boolean showUid, String uid) {
        DebugInfoFragment fragment = new DebugInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_HTTP, showHttp);
        args.putBoolean(ARGS_SHOW_UID, showUid);
        args.putString(ARGS_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults of false and null, so both optional
        // views stay hidden and the label text is null.
        if (getArguments() != null) {
            showHttp = getArguments().getBoolean(ARGS_SHOW_HTTP);
            showUid = getArguments().getBoolean(ARGS_SHOW_UID);
            uid = getArguments().getString(ARGS_UID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getDialog() must be non-null at this point. The title feature is requested here because
        // a window feature has to be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.fragment_debug_info, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMyUid.setVisibility(showUid ? View.VISIBLE : View.GONE);
        cbHttp.setVisibility(showHttp ? View.VISIBLE : View.GONE);
        tvMyUid.setText(uid);
        cbHttp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked selects the http host set and unchecked selects the https set. The hosts
                // in Constant change only when the checked state changes, not when the dialog
                // opens.
                if (b) {
                    Constant.URL_MAIN = "http://nosapi.test.example/index.php/Home/";
                    Constant.URL_FMAIN = "http://nosfapi.test.example/";
                    Constant.URL_YMAIN = "http://nosyapi.test.example/";
                    Constant.URL_CMAIN = "http://noscapi.test.example/index.php/Home/";
                } else {
                    Constant.URL_MAIN = "https://api.prod.example/index.php/Home/";
                    Constant.URL_FMAIN = "https://fapi.prod.example/";
                    Constant.URL_YMAIN = "https://yapi.prod.example/";
                    Constant.URL_CMAIN = "https://capi.prod.example/index.php/Home/";
                }
                // The URL fields are assigned before the cached Retrofit clients are dropped,
                // so whatever rebuilds a client next reads the chosen hosts.
                RetrofitFactory.retrofit = null;
                RetrofitFactory.retrofitFapi = null;
                RetrofitFactory.retrofitFastJson = null;
                RetrofitFactory.retrofitYapi = null;
                RetrofitFactory.retrofitCapi = null;
            }
        });
    }

    /**
     * The binder routes both buttons here, and the view id picks the action.
     */
    @OnClick({R.id.tvCheckNet,R.id.tvCancle})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvCheckNet:
                CheckNetActivity.LaunchActivity(getActivity());
                break;
            case R.id.tvCancle:
                // dismissAllowingStateLoss closes the dialog even after state has been saved,
                // where plain dismiss would throw.
                dismissAllowingStateLoss();
                break;

        }
    }
}
