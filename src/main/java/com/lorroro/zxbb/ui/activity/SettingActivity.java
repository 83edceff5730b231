/*
 * Runs the user settings screen: it loads a stored picture preference and the account's watermark
 * flag into two switches, shows the cache folder size and notification dots, and turns clicks into
 * navigation, cache clearing or a confirmed logout. onCreate reads an optional PersonalDotBean
 * extra, builds three view models in bindViewModel and subscribes to their streams, then wires the
 * switches; onResume requests fresh dot data each time. Results arrive on the main thread and
 * update hzUserInfo, the dots or the application's dot data. Errors feed each view model's
 * exception stream, shown as a toast or, for the watermark, by reverting the switch.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.AccountSafeActivity;
import com.lorroro.zxbb.BlackListActivity;
import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.SettingMsgActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.PersonalDotBean;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.FileUtils;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.LogOutViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.FileUtil;
import com.lorroro.zxbb.utils.NetConnectionUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The annotated view fields are filled by SettingActivity$$ViewBinder; onCreate and
 * onActivityResult dereference them directly, so they must be bound before those run.
 */
public class SettingActivity extends BaseLifyCycleActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_edit_notify)
    View tvEditNotify;
    @BindView(R.id.tv_set_notify)
    View tvSetNotify;
    @BindView(R.id.black_pap)
    TextView blackPap;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_out)
    TextView tvOut;

    /**
     * Set together with sdCardExist only when external storage is mounted; otherwise it stays
     * null.
     */
    private File sdDir;
    Boolean sdCardExist;
    @BindView(R.id.sbPicClear)
    SwitchButton sbPicClear;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.sbPicWaterMark)
    SwitchButton sbPicWaterMark;

    /**
     * Holds the same object as JApplication.userDataInfo, so writing is_watermarking here changes
     * the application-wide value too.
     */
    private HZUserInfo hzUserInfo;

    private LogOutViewModel logOutViewModel;
    private UserSettingViewModel userSettingViewModel;
    private UserManagerViewModel mUserManagerViewModel;

    private PersonalDotBean mPersonalDotBean;
    private int mRequestCode;
    public static final String REQUEST_CODE = "request_code";
    public static final String PARAM_INFO = "param_info";

    /**
     * The caller's simple class name goes in as pre_page. The bean is optional; without it
     * onCreate shows no dots until onResume's request returns. requestCode travels both as an
     * extra and as the activity request code.
     */
    public static void LauncActivityForResult(Activity context, PersonalDotBean param, int requestCode) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        if (param != null) {
            intent.putExtra(PARAM_INFO, param);
        }
        intent.putExtra(REQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        NetRequestUtil.addPageStatic(getIntent(), this);
        hzUserInfo = JApplication.userDataInfo;

        Intent intent = getIntent();
        // Pre-fills the dots from the caller's data so they show before the fresh request in
        // onResume completes.
        if (intent.hasExtra(PARAM_INFO)) {
            mPersonalDotBean = intent.getParcelableExtra(PARAM_INFO);
            initUserDotResponse(mPersonalDotBean);
        }
        // Read with a default of 0 when the launcher did not supply one.
        mRequestCode = intent.getIntExtra(REQUEST_CODE, 0);

        // Must run before the switch listeners can fire and before onResume, because both call the
        // view models created here.
        bindViewModel();

        // The preference stores whether high-resolution pictures are on, defaulting to true, and
        // the switch shows the inverse: with no stored value the switch starts unchecked. It is
        // set before the listener is attached, so initialising neither writes the preference nor
        // shows the restart dialog.
        sbPicClear.setChecked(!SharedPrefenceUtil.getBoolean(this, SharedPrefenceUtil.SETTING_HIGH_PIC, true));
        sbPicClear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // a checked switch turns high-resolution pictures off
                SharedPrefenceUtil.insertBoolean(SettingActivity.this, SharedPrefenceUtil.SETTING_HIGH_PIC, !isChecked);
                // The new value is already saved; the dialog only tells the user it applies after
                // a restart.
                AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage("重新启动 app 后生效")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            }
        });
        // Checked only when is_watermarking is exactly 1, and set before the listener so
        // initialising sends no request.
        sbPicWaterMark.setChecked(hzUserInfo.is_watermarking == 1);
        sbPicWaterMark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares against the stored flag, not the previous switch state. Example: stored
                // 0, user checks, so true differs from false and setWaterMark(1) is sent. If that
                // fails, the error handler flips the switch back to unchecked, which matches the
                // stored 0, so no second request goes out.
                boolean isWaterMark = hzUserInfo.is_watermarking == 1;
                if (isChecked != isWaterMark) {
                    userSettingViewModel.setWaterMark(isChecked ? 1 : 0);
                    AnalysisFactory.create(AnalysisAPI.class).openWaterMark(isChecked ? "open" : "close");
                }
            }
        });

        // Any other type, including null, keeps the upgrade entry visible, since TextUtils.equals
        // returns false for null.
        if (TextUtils.equals("1", hzUserInfo.type) || TextUtils.equals("2", hzUserInfo.type)) {
            tvUpgrade.setVisibility(View.GONE);
        }

        // Without mounted storage the cache label keeps whatever text the layout gives it.
        sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = new File(Constant.FILE_PATH);
            long size = FileUtil.getFolderSize(sdDir);
            String cache;
            // Integer division rounds down: 1,572,864 bytes gives "1 M", while exactly 1,048,576
            // bytes is not above the limit and gives "1024 kb", and 500 bytes gives "0 kb".
            if (size > 1024 * 1024) {
                cache = (size / (1024 * 1024)) + " M";
            } else {
                cache = (size / 1024) + " kb";
            }
            cacheSize.setText(cache);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first show after onCreate, so the dots refresh after
        // returning from screens opened here.
        mUserManagerViewModel.getUserDot(0);
        super.onResume();
    }

    /**
     * Only a value of exactly 1 shows the dot; every other value hides it.
     */
    private static void setNotify(View view, int isDot) {
        if (isDot == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initUserDotResponse(PersonalDotBean data) {
        // The edit dot shows when any one of the four profile flags equals 1; the account dot
        // depends on safe alone.
        if (data.nick == 1 || data.birthday == 1 || data.avatar == 1 || data.area == 1) {
            tvEditNotify.setVisibility(View.VISIBLE);
        } else {
            tvEditNotify.setVisibility(View.GONE);
        }
        setNotify(tvSetNotify, data.safe);
    }

    private void bindViewModel() {
        logOutViewModel = new LogOutViewModel();
        mUserManagerViewModel = new UserManagerViewModel();
        userSettingViewModel = new UserSettingViewModel();
        // The request is subscribed on a new thread and its result delivered on the main thread so
        // the views can be touched. Errors go to loadingExceptionObs, not to a toast stream.
        mUserManagerViewModel.getUserDotObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<ApiModel<PersonalDotBean>, Integer>>bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(new Action1<Pair<ApiModel<PersonalDotBean>, Integer>>() {
                               @Override
                               public void call(Pair<ApiModel<PersonalDotBean>, Integer> data) {
                                   // Dots are refreshed first, then the bean is stored on the
                                   // application: a second value of 0 stores it as personal-info
                                   // dot data, any other value as feedback dot data.
                                   initUserDotResponse(data.first.data);
                                   if (data.second == 0) {
                                       JApplication.getInstance().setPerInfoDotData(data.first.data);
                                   } else {
                                       JApplication.getInstance().setFeedbackInfoDotData(data.first.data);
                                   }
                               }
                           }
                        , CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mUserManagerViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));
        // On success the returned Integer becomes is_watermarking, keeping later comparisons in
        // the switch listener in step with the server.
        userSettingViewModel.setWaterMarkObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Pair<ApiModel<String>, Integer>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair<ApiModel<String>, Integer>>() {
                            @Override
                            public void call(Pair data) {
                                // The raw Pair is cast, so a non-Integer second value would throw
                                // ClassCastException here.
                                hzUserInfo.is_watermarking = (Integer) data.second;
                            }
                        }
                        , CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        userSettingViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        // A successful logout clears the session through ReLoginUtils and then closes this screen.
        logOutViewModel.logOutObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel>() {
                                                       @Override
                                                       public void call(ApiModel wrapper) {
                                                           ReLoginUtils.signOut();
                                                           finish();
                                                       }
                                                   }
                        , CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logOutViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        // Shows the throwable's message; an error inside this handler is pushed back into the same
        // subject.
        logOutViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   ToastUtil.show(SettingActivity.this, throwable.getMessage());
                               }
                           }
                        , CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logOutViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        // Besides the toast, the watermark switch is flipped back, undoing the user's toggle;
        // because the flag in hzUserInfo was not changed on failure, the flipped state matches it
        // and the listener sends nothing.
        userSettingViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   ToastUtil.show(SettingActivity.this, throwable.getMessage());
                                   sbPicWaterMark.setChecked(!sbPicWaterMark.isChecked());
                               }
                           }
                        , CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        userSettingViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
    }


    @OnClick({R.id.iv_back, R.id.rlEdit, R.id.rlSet, R.id.black_pap,
            R.id.tv_msg, R.id.tv_out, R.id.tv_upgrade, R.id.rlClearCache, R.id.tv_about})
    public void onClick(final View view) {
        // Every id handled here must also be listed in @OnClick and be bound by the view binder,
        // or its clicks never arrive.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlEdit:
                RouterBase.toUserInfoSetting(SettingActivity.class.getSimpleName(), true);
                break;
            case R.id.tv_upgrade:
                MutiActionWebActivity.LaunchActivity(this, Constant.USER_UPDATE);
                break;
            case R.id.rlSet:
                AccountSafeActivity.LaunchActivityForResult(this, 0, 1);
                break;
            case R.id.black_pap:
                BlackListActivity.LaunchActivity(view.getContext());
                break;
            case R.id.tv_msg:
                SettingMsgActivity.LaunchActivity(view.getContext());
                break;
            case R.id.rlClearCache:
                FileUtils.clearCacheByUser(view.getContext(), cacheSize);
                break;
            case R.id.tv_about:
                AccountSafeActivity.LaunchActivity(view.getContext(), 2);
                break;
            case R.id.tv_out:
                // Logout is only offered while connected; offline the user gets a toast and no
                // dialog.
                if (NetConnectionUtil.isNetConnection(view.getContext())) {
                    showDialog("确认要退出登录吗");
                } else {
                    ToastUtil.show(view.getContext(), "在有网的状态下才能退出登录喔！");
                }
                break;
        }
    }

    /**
     * Builds a two-button confirmation from dialog_fonfirm_title: tv_one confirms, tv_two only
     * closes.
     */
    private void showDialog(String title) {
        View v = View.inflate(this, R.layout.dialog_fonfirm_title, null);
        final Dialog dialog = DialogUtil.getDialog(this, v);
        TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts; the outcome is handled by the
                // logOutObs subscription, which signs out and finishes on success.
                dialog.cancel();
                logOutViewModel.logOut();
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of these two result codes hides one dot; any other code leaves both dots as they
        // are until onResume's refresh.
        if (resultCode == 99) {
            tvEditNotify.setVisibility(View.GONE);
        } else if (resultCode == 1) {
            tvSetNotify.setVisibility(View.GONE);
        }
    }
}
