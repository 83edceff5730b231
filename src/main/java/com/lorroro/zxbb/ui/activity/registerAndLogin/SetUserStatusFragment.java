/*
 * Registration step where the user picks one of four options, each stored as a code string in
 * decoration. Each option click first clears all four highlights and marks through resetStatus,
 * then selects the clicked view, shows its mark and enables next. Next passes decoration to the
 * host activity's setDecoration when the activity implements SetUserInfoListener, which is kept
 * from onAttach to onDetach. Back hands control to the activity's back handling.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.DialogUtil;

public class SetUserStatusFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvNome)
    TextView tvNome;
    @BindView(R.id.tvPrepare)
    TextView tvPrepare;
    @BindView(R.id.tvIng)
    TextView tvIng;
    @BindView(R.id.tvLiving)
    TextView tvLiving;
    @BindView(R.id.ivNome)
    ImageView ivNome;
    @BindView(R.id.ivPrepare)
    ImageView ivPrepare;
    @BindView(R.id.ivIng)
    ImageView ivIng;
    @BindView(R.id.ivLiving)
    ImageView ivLiving;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Null until an option is chosen, then one of "1" to "4" as set in onClick.
     */
    String decoration;
    SetUserInfoListener setUserInfoListener;


    public static SetUserStatusFragment newInstance() {
        SetUserStatusFragment fragment = new SetUserStatusFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_user_status;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogUtil.setBtnStatus(tvNext, false);
        // A null view clears every highlight and mark but leaves next off, as no option is chosen
        // yet.
        resetStatus(null);
    }

    @OnClick({R.id.ivBack, R.id.tvNome, R.id.tvPrepare, R.id.tvIng, R.id.tvLiving, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvNome:
                // resetStatus must run before the mark is shown, because it hides all four marks,
                // including the one about to be shown.
                resetStatus(view);
                ivNome.setVisibility(View.VISIBLE);
                // Example: tapping tvNome leaves only tvNome selected and ivNome visible and
                // stores "4".
                decoration = "4";
                break;
            case R.id.tvPrepare:
                resetStatus(view);
                ivPrepare.setVisibility(View.VISIBLE);
                decoration = "1";
                break;
            case R.id.tvIng:
                resetStatus(view);
                ivIng.setVisibility(View.VISIBLE);
                decoration = "2";
                break;
            case R.id.tvLiving:
                resetStatus(view);
                ivLiving.setVisibility(View.VISIBLE);
                decoration = "3";
                break;
            case R.id.tvNext:
                if (setUserInfoListener != null) {
                    // decoration is still null if next is clicked before any option.
                    setUserInfoListener.setDecoration(decoration);
                }
                break;
            default:
                break;
        }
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

    /**
     * A null view only clears; a non-null view is also marked selected and next is enabled, so
     * once an option is chosen next stays on.
     */
    private void resetStatus(@Nullable View view) {
        tvIng.setSelected(false);
        tvPrepare.setSelected(false);
        tvLiving.setSelected(false);
        tvNome.setSelected(false);
        ivIng.setVisibility(View.GONE);
        ivPrepare.setVisibility(View.GONE);
        ivNome.setVisibility(View.GONE);
        ivLiving.setVisibility(View.GONE);
        // The clicked view is selected here, after every option has been cleared, so at most one
        // option is selected.
        if (view != null) {
            view.setSelected(true);
            DialogUtil.setBtnStatus(tvNext, true);
        }
    }
}
