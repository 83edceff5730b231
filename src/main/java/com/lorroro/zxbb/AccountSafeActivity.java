/*
 * Shows one of three settings screens picked by the "type" extra: account and security (0 or 10),
 * privacy (1) or about (2). onCreateBody hides or shows the rows found in initView for that type
 * and binds view models whose results arrive on the main thread. In account mode a bound phone is
 * fetched and shown masked. Binding or changing it goes through BindPhoneActivity, whose result
 * updates the number and sets a flag so that back navigation hands mRequestCode to the caller. The
 * about screen adds two rapid-tap counters and a long press that offers to send an unregister
 * request.
 */
package com.lorroro.zxbb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.ClubActivity;
import com.lorroro.zxbb.ui.activity.SettingActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.BindPhoneActivity;
import com.lorroro.zxbb.ui.fragment.DebugInfoFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.DebugInfoViewModel;
import com.lorroro.zxbb.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 帐号与安全、隐私设置、关于页面
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Intent extra key holding the screen mode; read once in onCreateBody into mType.
     */
    private final static String SAFE_TYPE = "type";
    /**
     * Request codes given to BindPhoneActivity and matched in onActivityResult to tell a phone
     * change from a first bind.
     */
    public static final int REQUEST_CHANGE_PHONE = 0;
    public static final int REQUEST_BIND_PHONE = 1;
    private int mType;
    private TextView tv_one, tv_two, tv_update;
    private FrameLayout frame_one;
    private TextView tv_three, tv_four, tv_five, tv_six, tv_seven;
    private TextView tv_shequ;
    private TextView tv_phone;
    private ImageView ivRight;
    /**
     * Unmasked phone number, set from getPhoneObs or from a BindPhoneActivity result; null until
     * one of them arrives, and passed on to ChangePwdActivity and the change-phone flow.
     */
    private String phoneNum;
    private TextView tv_version;
    /**
     * Debug options read from the latest debug response; both are reset before each response is
     * parsed.
     */
    boolean showHttp = false;
    boolean showUid = false;
    private LinearLayout linearLayout;
    /**
     * True once a bind or change result has updated the phone, so leaving the screen reports back
     * to the caller.
     */
    private boolean setResultCode = false;
    /**
     * Request code the caller launched with; 0 means no result is returned on back.
     */
    private int mRequestCode = 0;
    /**
     * Timestamps and remaining-tap counters for the two hidden tap sequences: 8 taps on the icon
     * row, 5 on the right title image.
     */
    long lastClickTime;
    long thisClickTime;
    long debugLastClickTime;
    long debugThisClickTime;
    int debugNeedClickTime = 5;
    int needClickTime = 8;

    /**
     * Stores the request code in the intent as well, so this screen can echo it back as the result
     * code in onBack and onKeyDown.
     */
    public static void LaunchActivityForResult(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("request_code", requestCode);
        intent.putExtra(SAFE_TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }

    public static void LaunchActivity(Context context, int type) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        frame_one = (FrameLayout) findViewById(R.id.frame_one);
        tv_update = (TextView) findViewById(R.id.tv_update);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);
        tv_seven = (TextView) findViewById(R.id.tv_seven);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        linearLayout = (LinearLayout) findViewById(R.id.ll_icon);
        tv_version = (TextView) findViewById(R.id.app_version);
        tv_shequ = (TextView) findViewById(R.id.tv_shequ);
        ivRight = (ImageView) findViewById(R.id.vh_iv_right);
    }

    @Override
    public void initListener() {
        frame_one.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_five.setOnClickListener(this);
        tv_six.setOnClickListener(this);
        tv_seven.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        tv_shequ.setOnClickListener(this);
        linearLayout.setOnLongClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        bindViewModel();
        Intent intent = getIntent();
        // A missing extra yields 0, which selects the account and security layout.
        mType = intent.getIntExtra(SAFE_TYPE, 0);
        if (mType == Integer.parseInt("0") || mType == Integer.parseInt("10")) {
            // Only the account modes read request_code; in other modes mRequestCode stays 0 and
            // back navigation never sets a result.
            mRequestCode = intent.getIntExtra("request_code", 0);
            // When bindPhone is "1", the change-phone rows are shown at once, but tv_phone stays
            // empty until getPhoneObs delivers the number.
            if (JApplication.userDataInfo.bindPhone.equals("1")) {
                userSettingViewModel.getPhone();
                tv_two.setVisibility(View.VISIBLE);
                tv_one.setVisibility(View.GONE);
                frame_one.setVisibility(View.VISIBLE);
            } else {
                tv_one.setVisibility(View.VISIBLE);
                frame_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.GONE);
            }
            titleText.setText("帐号与安全");
            tv_three.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            tv_six.setVisibility(View.GONE);
            tv_seven.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.GONE);
        } else if (mType == 1) {
            titleText.setText("隐私设置");
            tv_one.setVisibility(View.GONE);
            frame_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.GONE);
        } else if (mType == 2) {
            titleText.setText("关于好好住");
            tv_three.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
            frame_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            tv_six.setVisibility(View.GONE);
            tv_seven.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            // Background and image are cleared, so ivRight is a blank but visible tap target for
            // showDebugInfo.
            ivRight.setBackgroundResource(0);
            ivRight.setImageResource(0);
            ivRight.setVisibility(View.VISIBLE);
        }
        tv_version.setText(" Version " + SharedPrefenceUtil.getVersionName(this));
        NetRequestUtil.addPageStatic(intent, this);
    }

    LoginAndRegistViewModel loginAndRegistViewModel;
    UserSettingViewModel userSettingViewModel;
    DebugInfoViewModel debugInfoViewModel;
    /**
     * Creates the view models and subscribes to their streams; each subscription is tied to the
     * activity lifecycle via bindToLifecycle and observed on the main thread, so UI updates in the
     * handlers are on the UI thread.
     */
    private void bindViewModel() {
        userSettingViewModel = new UserSettingViewModel();
        loginAndRegistViewModel = new LoginAndRegistViewModel();
        debugInfoViewModel = new DebugInfoViewModel();
        loginAndRegistViewModel.unregisterObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data->{
                    // Only code 1 gives feedback; any other code is dropped without a message.
                    if(data.code == 1){
                        ToastUtil.show(this, "发送成功");
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    // Errors are pushed into toastExceptionObs, so the relogin-or-toast handler
                    // below is shared with other failures.
                    loginAndRegistViewModel.toastExceptionObs.onNext(throwable);
                }));

        debugInfoViewModel.requestDebugObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data->{
                    // Flags are cleared first so options from an earlier response do not carry
                    // over; items matching "myuid" or "https" turn them on and other items are
                    // ignored.
                    showUid = false;
                    showHttp = false;
                    if(data.data.items != null){
                        Stream.of(data.data.items).forEach(item->{
                            if(TextUtils.equals("myuid", item)){
                                showUid = true;
                            }else if(TextUtils.equals("https", item)){
                                showHttp = true;
                            }
                        });
                    }
                    DebugInfoFragment debugInfoFragment = DebugInfoFragment.newInstance(showHttp, showUid, data.data.uid);
                    debugInfoFragment.show(getSupportFragmentManager(), DebugInfoFragment.class.getSimpleName());
                }, CustomErrorAction.recordError(throwable->{
                    debugInfoViewModel.loadingExceptions.onNext(throwable);
                }));
        loginAndRegistViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // LaunchLogin returning true means the error was handled by sending the user
                    // to log in, so no toast is shown.
                    if (!ReLoginUtils.LaunchLogin(throwable, this)) {
                        ToastUtil.show(this, throwable.getMessage());
                    }
                });
        userSettingViewModel.getPhoneObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // A successful fetch switches to the bound layout and shows the number masked
                    // via setPhoneNum.
                    phoneNum = data.data.phone;
                    tv_one.setVisibility(View.GONE);
                    tv_two.setVisibility(View.VISIBLE);
                    frame_one.setVisibility(View.VISIBLE);
                    setPhoneNum(tv_phone, phoneNum);
                }, CustomErrorAction.recordError(throwable -> {
                    userSettingViewModel.toastExceptionObs.onNext(throwable);
                })));
        userSettingViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // If fetching the phone fails for a reason other than login, the screen falls
                    // back to the unbound layout with only the bind row shown.
                    if (!ReLoginUtils.LaunchLogin(throwable, this)) {
                        tv_one.setVisibility(View.VISIBLE);
                        tv_two.setVisibility(View.GONE);
                        frame_one.setVisibility(View.GONE);
                        ToastUtil.show(this, throwable.getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onBack(View view) {
        // Returns mRequestCode as the result code, not RESULT_OK, and only after a phone update
        // when launched with a nonzero request code; otherwise normal back handling applies.
        if (setResultCode && mRequestCode != 0) {
            Intent intent = new Intent(this, SettingActivity.class);
            setResult(mRequestCode, intent);
            finish();
        } else {
            super.onBack(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as onBack for the hardware back key; returning true marks the key event as
        // consumed after finishing.
        if (!(keyCode == KeyEvent.KEYCODE_BACK && setResultCode && mRequestCode != 0)) {
            return super.onKeyDown(keyCode, event);
        } else {
            Intent intent = new Intent(this, SettingActivity.class);
            setResult(mRequestCode, intent);
            finish();
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches do nothing unless the result carries resultTel.
        if (requestCode == REQUEST_BIND_PHONE && resultCode == RESULT_OK) {
            if (data.hasExtra("resultTel")) {
                String phone = data.getStringExtra("resultTel");
                // After a first bind the bind row is hidden and the masked number is shown.
                tv_one.setVisibility(View.GONE);
                frame_one.setVisibility(View.VISIBLE);
                phoneNum = phone;
                setPhoneNum(tv_phone, phoneNum);
                setResultCode = true;
            }
        } else if (requestCode == REQUEST_CHANGE_PHONE && resultCode == RESULT_OK) {
            // A change keeps the layout and only refreshes the shown number.
            if (data.hasExtra("resultTel")) {
                String phone = data.getStringExtra("resultTel");
                phoneNum = phone;
                setPhoneNum(tv_phone, phoneNum);
                setResultCode = true;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long press on the icon row asks for confirmation before calling UnRegister; the reply is
        // handled by the unregisterObs subscription.
        AlertDialog mDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.unregister_title))
                .setMessage(getString(R.string.unregister_content))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.send_unregist), (dialog, which) -> {
                    loginAndRegistViewModel.UnRegister();
                })
                .create();
        mDialog.show();
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_one:
                showChangeCode();
                break;
            case R.id.tv_one:
                // Result comes back under REQUEST_BIND_PHONE and is handled by the first branch of
                // onActivityResult.
                BindPhoneActivity.LaunchActivityForResult(AccountSafeActivity.this, true, false, 0, REQUEST_BIND_PHONE);
                break;
            case R.id.tv_two:
                ChangePwdActivity.LaunchActivity(v.getContext(), phoneNum);
                break;
            case R.id.tv_update:
                MutiActionWebActivity.LaunchActivity(v.getContext(), Constant.USER_UPDATE);
                break;
            case R.id.tv_three:
                // The report target is the current user's uid prefixed with "uid:".
                ReportActivity.LaunchActivity(v.getContext(), "uid:" + JApplication.getInstance().getCurrentUserUid(),true);
                break;
            case R.id.tv_four:
                MutiActionWebActivity.LaunchActivity(v.getContext(), Constant.USER_PROTOCOL);
                break;
            case R.id.tv_five:
                Intent intent = new Intent(v.getContext(), ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shequ:
                MutiActionWebActivity.LaunchActivity(v.getContext(), Constant.SHE_QU_GONG_YUE);
                break;
            case R.id.tv_six:
                SettingMsgActivity.LaunchActivity(v.getContext());
                break;
            case R.id.tv_seven:
                BlackListActivity.LaunchActivity(v.getContext());
                break;
            case R.id.ll_icon:
                showSurprise();
                break;
            case R.id.vh_iv_right:
                showDebugInfo();
                break;
        }

    }

    /**
     * Counts rapid taps: a gap over 1000 ms since the previous tap resets the counter to 5 and
     * counts this tap, leaving 4. Taps at 0, 400, 800, 1200 and 1600 ms give 4, 3, 2, 1, 0, and
     * the fifth tap requests debug info. As the counter is not reset after firing, each further
     * tap within a second fires again. The first tap always resets, because debugLastClickTime
     * starts at 0.
     */
    public void showDebugInfo(){
        debugThisClickTime = System.currentTimeMillis();
        if (debugThisClickTime - debugLastClickTime > 1000) {
            debugNeedClickTime = 5;
            debugNeedClickTime--;
        } else {
            debugNeedClickTime--;
        }
        debugLastClickTime = debugThisClickTime;
        // The request result is shown by the requestDebugObs subscription as a DebugInfoFragment.
        if (debugNeedClickTime <= 0) {
            debugInfoViewModel.requestDebug(JApplication.getInstance().getCurrentUserUid());
        }
    }

    /**
     * Same rapid-tap scheme as showDebugInfo but starting from 8, so eight taps each within 1000
     * ms of the previous one are needed before the club screen opens with argument 3.
     */
    public void showSurprise() {
        thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime > 1000) {
            needClickTime = 8;
            needClickTime--;
        } else {
            needClickTime--;
        }
        lastClickTime = thisClickTime;
        if (needClickTime <= 0) {
            DialogUtil.clickStatic("zhuanti-nav-huodong", "1", null);
            ClubActivity.LaunchActivity(this, 3);
        }
    }

    private void setPhoneNum(TextView tv, String phone) {
        // Keeps the first three and the characters from index 7 on, replacing the middle with four
        // asterisks; for example 13812345678 becomes 138****5678. A number shorter than seven
        // characters makes substring throw.
        String content = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        tv.setText(content);
    }

    public void showChangeCode() {
        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.change_phone))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.change), (dialog, which) -> {
                    // Passes the current phoneNum and uses REQUEST_CHANGE_PHONE, so the result is
                    // handled by the change branch of onActivityResult.
                    BindPhoneActivity.LaunchActivityForResult(AccountSafeActivity.this, true, false, phoneNum, 1, REQUEST_CHANGE_PHONE);
                })
                .create();
        mDialog.show();
    }
}
