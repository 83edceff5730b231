/*
 * Shows a phone-number screen with an area code, a number, a six-character verification code and a
 * countdown on the get-code button. Three arguments passed through newInstance configure it.
 * onCreate reads the arguments, and onViewCreated applies them, wires text watchers that enable or
 * disable the two action buttons, and sets up the countdown timer. Validated get-code and next
 * clicks go to the hosting activity through BindPhoneListener, which is captured in onAttach and
 * dropped in onDetach. The host calls startTimer after a code is sent and setAreaNum after an area
 * is chosen.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.MutiTimeCount;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class BindPhoneFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvJump)
    TextView tvJump;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.rlWhy)
    RelativeLayout rlWhy;

    /**
     * nextGetCodeTime is the epoch millis when a new code may be requested; 0 means no request has
     * started in this instance.
     */
    boolean showBack;
    boolean showJump;
    int pageType;
    long nextGetCodeTime;
    private MutiTimeCount timer;

    /**
     * Implemented by the hosting activity. sendCode receives the area-code view's trimmed text,
     * which after setAreaNum starts with '+', plus the number. bingPhone receives the trimmed
     * number and code.
     */
    public interface BindPhoneListener {
        void sendCode(String areaCode, String tel);

        void bingPhone(String tel, String code);
    }

    BindPhoneListener bindPhoneListener;

    /**
     * These keys must match the ones read in onCreate exactly, including the lowercase 'showjump'
     * and 'pagetype'.
     */
    public static BindPhoneFragment newInstance(boolean showBack, boolean showJump, int pageType) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        args.putBoolean("showjump", showJump);
        args.putInt("pagetype", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields keep their defaults: false, false and page type 0.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack");
            showJump = getArguments().getBoolean("showjump");
            pageType = getArguments().getInt("pagetype");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        tvJump.setVisibility(showJump ? View.VISIBLE : View.GONE);
        // Page types 0 to 3 choose the title. Types 1 and 3 also relabel the next button, and
        // types 2 and 3 hide the why-bind block. Any other value leaves the layout's own texts.
        switch (pageType) {
            case 0:
                tvTitle.setText("绑定手机号");
                break;
            case 1:
                tvTitle.setText("修改手机号");
                tvNext.setText("提交");
                break;
            case 2:
                tvTitle.setText("找回密码");
                rlWhy.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("修改咨询手机号");
                tvNext.setText("提交");
                rlWhy.setVisibility(View.GONE);
                break;
        }
        // Both buttons start disabled, and the watchers below re-enable them.
        // RxTextView.textChanges emits the current text on subscribe, so the state is recomputed
        // at once.
        DialogUtil.setBtnStatus(tvNext, false);
        DialogUtil.setBtnStatus(tvGetCode, false);
        RxTextView.textChanges(etTel).subscribe(telString -> {
            // Next needs a non-empty number and exactly six trimmed code characters: '12345' keeps
            // it disabled and '123456' enables it. Get-code needs only a non-empty number. Each
            // watcher reads the other field directly, so an edit in either field recomputes the
            // combined rule.
            DialogUtil.setBtnStatus(tvNext, telString.toString().trim().length() > 0 &&
                    etCode.getText().toString().trim().length() == 6);
            DialogUtil.setBtnStatus(tvGetCode, telString.toString().trim().length() > 0);
        });
        RxTextView.textChanges(etCode).subscribe(codeString -> {
            DialogUtil.setBtnStatus(tvNext, codeString.toString().trim().length() == 6 &&
                    etTel.getText().toString().trim().length() > 0);
        });
        // The span set up by MTextUtils.addClickableToWeb for the quoted title reacts to taps only
        // because LinkMovementMethod is installed. The transparent highlight hides the tap flash.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.why_bind_phone));
        MTextUtils.addClickableToWeb(ssb, "《移动互联网应用程序信息服务管理规定》", Constant.APPLICATION_REGULATION);
        tvReason.setText(ssb);
        tvReason.setMovementMethod(LinkMovementMethod.getInstance());
        int cyan = getResources().getColor(android.R.color.transparent);
        tvReason.setHighlightColor(cyan);
        // Resume the countdown if the previous code request is still cooling down
        if (0 == nextGetCodeTime) {
            // No code has been requested yet, so a 60 000 ms timer with 1 000 ms ticks is prepared
            // but not started.
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
        } else if (0 != nextGetCodeTime && System.currentTimeMillis() > nextGetCodeTime) {
            // The cooldown has passed, so get-code is enabled with resend text and a fresh
            // full-length timer is prepared.
            DialogUtil.setBtnStatus(tvGetCode, true);
            tvGetCode.setText("重新发送");
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
        } else {
            DialogUtil.setBtnStatus(tvGetCode, false);
            // Still cooling down, so the timer runs only for the remaining time and starts at
            // once. For example, with 23 500 ms left the label shows 23 by integer division.
            // nextGetCodeTime is a field, so it survives the view being destroyed and rebuilt.
            timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
            timer.start();
            tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
        }
    }

    @Override
    public void onDestroyView() {
        if (null != timer) {
            // The countdown writes to tvGetCode, so it is cancelled before the view is torn down.
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_bind_phone;
    }

    @OnClick({R.id.ivBack, R.id.tvJump, R.id.tvAreaNum, R.id.tvGetCode, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                InputMethodUtil.hide(etCode);
                getActivity().onBackPressed();
                break;
            case R.id.tvJump:
                InputMethodUtil.hide(etCode);
                getActivity().finish();
                break;
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvGetCode:
                // The number-format check runs only when DialogUtil.shouldCheck accepts the
                // area-code text; otherwise any number is passed on. A failed check shows a toast
                // and skips the listener.
                if (DialogUtil.shouldCheck(tvAreaNum.getText().toString().trim())
                        && !MTextUtils.isMobileNO(view.getContext(), etTel.getText().toString().trim())) {
                    ToastUtil.show(view.getContext(), "请输入正确的手机号");
                    break;
                }
                // The listener is null if the host does not implement BindPhoneListener or after
                // detach, and then the tap does nothing.
                if (null != bindPhoneListener) {
                    bindPhoneListener.sendCode(tvAreaNum.getText().toString().trim(), etTel.getText().toString().trim());
                }
                break;
            case R.id.tvNext:
                if (DialogUtil.shouldCheck(tvAreaNum.getText().toString().trim())
                        && !MTextUtils.isMobileNO(view.getContext(), etTel.getText().toString().trim())) {
                    ToastUtil.show(view.getContext(), "请输入正确的手机号");
                    break;
                }
                if (null != bindPhoneListener) {
                    bindPhoneListener.bingPhone(etTel.getText().toString().trim(), etCode.getText().toString().trim());
                    InputMethodUtil.hide(etCode);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves the listener null without any error.
        if (activity instanceof BindPhoneListener) {
            bindPhoneListener = (BindPhoneListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bindPhoneListener = null;
    }

    public void setAreaNum(String code) {
        // The '+' is prepended here, so callers pass the code without it.
        tvAreaNum.setText("+" + code);
    }

    public void startTimer() {
        // Must be called after onViewCreated, because the timer is created there. The stored end
        // time, 60 s from now, lets a rebuilt view resume the countdown through onViewCreated's
        // branches.
        nextGetCodeTime = System.currentTimeMillis() + 60 * 1000;
        timer.start();
    }
}
