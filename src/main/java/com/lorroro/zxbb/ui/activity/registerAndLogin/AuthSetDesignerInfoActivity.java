/*
 * Runs designer sign-up as a chain of fragments in a single container: service location, then
 * price, then a phone confirmation, then profile. Each listener callback stores its answer in one
 * shared HZUserInfo and either pushes the next fragment or starts a view-model request. The
 * view-model results move the flow on. A successful keyword check opens the price step. A
 * successful save fetches the user record, stores it and opens the homepage. Errors from both view
 * models go to one handler.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthSetDesignerInfoActivity extends BaseLifyCycleActivity implements AuthDesignerInfoListener {
    /**
     * Collects the answers from every step and is sent only once, when the profile step calls
     * setDesignerProfile.
     */
    HZUserInfo hzUserInfo;

    UserSettingViewModel userSettingViewModel;
    UserManagerViewModel userManagerViewModel;

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, AuthSetDesignerInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        hzUserInfo = new HZUserInfo();
        // The first step is added without addToBackStack, so pressing back here pops nothing and
        // the activity stays open rather than closing.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                SetDesignerServiceLocationFragment.newInstance(),
                SetDesignerServiceLocationFragment.class.getSimpleName()).commit();

        bindViewModel();
    }

    private void bindViewModel() {
        userSettingViewModel = new UserSettingViewModel();
        userManagerViewModel = new UserManagerViewModel();

        // A successful save does not finish the flow directly. It first refetches the user record
        // with the current token and uid, and getManager then handles that result.
        userSettingViewModel.setUserInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    userManagerViewModel.getInfo(JApplication.getInstance().getCurrentUserToken(),
                            JApplication.getInstance().getCurrentUserUid());
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));


        // The price step opens only after the service-location keyword check succeeds. If the
        // check fails, the error goes to the toast stream and the user stays on the location step.
        userSettingViewModel.checkKeywordObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                            SetDesignerPriceFragment.newInstance(), SetDesignerPriceFragment.class.getSimpleName()).addToBackStack(null).commit();
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));


        Observable.merge(userSettingViewModel.toastExceptionObs, userManagerViewModel.toastExceptionObs).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(exc -> {
                    // Errors fall through three handlers in order: a re-login redirect, then a
                    // custom error display, and only if both decline, a toast with the raw
                    // message.
                    if (!ReLoginUtils.LaunchLogin(exc, this) && !ShowErrorMsgUtils.showError(this, exc)) {
                        ToastUtil.show(this, exc.getMessage());
                    }
                });

        // subscribeOn only moves the subscription to a new thread; observeOn still delivers each
        // result on the main thread, where the UI calls below must run.
        userManagerViewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(userinfo -> {
                    // The fetched record has its token and uid overwritten with the app's current
                    // session values before it is stored.
                    userinfo.data.user_info.hhz_token = JApplication.getInstance().getCurrentUserToken();
                    userinfo.data.user_info.uid = JApplication.getInstance().getCurrentUserUid();
                    ReLoginUtils.updateUserInfo(userinfo.data.user_info);
                    HomepageActivity.LaunchActivityClearTop(this);
                    // Finishing after the clear-top launch keeps the sign-up screens from staying
                    // behind the homepage.
                    finish();
                }, CustomErrorAction.recordError(throwable -> userManagerViewModel.toastExceptionObs.onNext(throwable)));
    }


    // Back steps through the fragment stack instead of leaving the activity
    @Override
    public void onBackPressed() {
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void setServiceLocation(String serviceLocation) {
        hzUserInfo.service_area = serviceLocation;
        userSettingViewModel.checkKeyWord(hzUserInfo.service_area);
    }

    @Override
    public void setPrice(String minPrice, String maxPrice, boolean accept_discuss) {
        hzUserInfo.min_price = minPrice;
        hzUserInfo.max_price = maxPrice;
        // The boolean is sent as the string "1" or "0".
        hzUserInfo.accept_discuss = accept_discuss ? "1" : "0";
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                ShowDesignerPhoneFragment.newInstance(), ShowDesignerPhoneFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void setDesignerProfile(String designerProfile) {
        hzUserInfo.profile = designerProfile;
        // Type is set only here, just before the whole collected record is submitted.
        hzUserInfo.type = "2";
        userSettingViewModel.setUserInfo(hzUserInfo);
    }

    @Override
    public void confirmDesignerPhone() {
        // The phone step only moves on to the profile step and changes no field of hzUserInfo.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                SetDesignerProfileFragment.newInstance(), SetDesignerProfileFragment.class.getSimpleName()).addToBackStack(null).commit();
    }
}
