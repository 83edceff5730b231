/*
 * Edits the signed-in user's profile one field at a time from a list fragment. Each editor or
 * chooser callback builds a fresh partial HZUserInfo through edit(), fills only the changed fields
 * and sends it through the view model. On success saved() merges the non-null fields into
 * JApplication.userDataInfo, persists it, pops the open editor and refreshes the list. `pending`
 * is the only link between a request and its reply, so one save is tracked at a time, and any
 * error clears it and hides the loading view. The avatar takes a separate path: a picked image is
 * compressed and uploaded, and the returned avatar is stored directly.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.activity.registerAndLogin.BindPhoneActivity;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.lorroro.zxbb.ui.fragment.ChooseBirthFragment;
import com.lorroro.zxbb.ui.fragment.ChooseGenderFragment;
import com.lorroro.zxbb.ui.fragment.ChooseLocationFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.imageCompressor.LGImgCompressor;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 编辑个人资料: UserInfoFragment lists the profile; each edit is saved on its own (member/setuserinfo,
 * member/setusernick, member/avatar) and, once saved, written into JApplication.userDataInfo.
 * Extras: showBack (false in the brand sign-up flow, where Save leads to the home page) and
 * resultCode (set as the result when the screen closes).
 */
@Route(path = "/USER/UserInfoSettingActivity")
public class UserInfoSettingActivity extends BaseLifyCycleActivity implements UserInfoFragment.EditUserInfoListener,
        UserInfoFragment.CommitUserInfoListener, EditUserNickFragment.SetUserNickListener, EditUserProfileFragment.SetUserProfileistener,
        EditDesignerPriceFragment.SetDesignerPriceListener, EditDesignerServiceAreaFragment.SetDesignerServiceAreaListener,
        ChooseLocationFragment.LocationChoosedListener, ChooseGenderFragment.GenderChoosedListener, ChooseBirthFragment.BirthChoosedListener {

    /**
     * Request codes that onActivityResult tells apart.
     */
    public static final int REQUEST_CHOOSE_AVATAR = 0;
    public static final int REQUEST_PHONE = 1;

    HHZLoadingView loadingView;

    UserSettingViewModel userSettingViewModel;
    /** The fields sent by the save in flight; written into the user once the server accepts them. */
    HZUserInfo pending;
    /**
     * Province and city text of the last chosen location, shown in the list row, because
     * pending.area holds only the area code.
     */
    String pendingAreaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_and_loading);
        loadingView = (HHZLoadingView) findViewById(R.id.loadingView);
        // Set up front, so the caller gets this result however the screen closes.
        setResult(getIntent().getIntExtra("resultCode", RESULT_OK));
        bindViewModel();
        // Only on a fresh start; after a restore the fragment manager brings the list back itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    UserInfoFragment.newInstance(getIntent().getBooleanExtra("showBack", true)), UserInfoFragment.class.getSimpleName()).commit();
        }
    }

    private void bindViewModel() {
        userSettingViewModel = new UserSettingViewModel();
        userSettingViewModel.setUserInfoNewObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> saved(), CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));
        userSettingViewModel.setUserNickObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // After a successful nick change, the shared user data marks the nick as not
                    // editable with "0".
                    JApplication.userDataInfo.nick_can_edit = "0";
                    saved();
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));
        userSettingViewModel.uploadAvatarObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    loadingView.loadingComplete();
                    // The avatar comes straight from the reply. It skips pending and saved(), so
                    // no editor is popped and the list updates only its avatar.
                    JApplication.userDataInfo.avatar = data.data.avatar;
                    ReLoginUtils.updateUserInfo(JApplication.userDataInfo);
                    UserInfoFragment fragment = userInfoFragment();
                    if (fragment != null) fragment.updateAvatar();
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));
        userSettingViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(throwable -> {
                    loadingView.loadingComplete();
                    // A failed save drops its pending fields, so none of them reach the user data.
                    // The open editor stays so the user can retry.
                    pending = null;
                    if (!ReLoginUtils.LaunchLogin(throwable, this) && !ShowErrorMsgUtils.showError(this, throwable)) {
                        ToastUtil.show(this, throwable.getMessage());
                    }
                });
    }

    private UserInfoFragment userInfoFragment() {
        // Found by the tag onCreate used when adding it. Returns null when it is not there.
        return (UserInfoFragment) getSupportFragmentManager().findFragmentByTag(UserInfoFragment.class.getSimpleName());
    }

    /** Sends the fields set on the returned object (the others stay null and are not sent). */
    private HZUserInfo edit() {
        // Each call replaces pending, so only the latest edit is tracked, and a reply merges
        // whatever pending holds at that moment.
        pending = new HZUserInfo();
        return pending;
    }

    private void save() {
        loadingView.showLoading();
        userSettingViewModel.setUserInfoNew(pending);
    }

    /** The pending fields are accepted: they join the user, the list shows them and an open editor closes. */
    private void saved() {
        loadingView.loadingComplete();
        HZUserInfo user = JApplication.userDataInfo;
        HZUserInfo p = pending;
        pending = null;
        // Nothing is merged, and the back stack is not popped, when pending was already cleared or
        // there is no signed-in user data.
        if (p == null || user == null) return;
        if (p.nick != null) user.nick = p.nick;
        if (p.gender != null) user.gender = p.gender;
        if (p.area != null) user.area = p.area;
        if (p.birthday != null) user.birthday = p.birthday;
        if (p.profile != null) user.profile = p.profile;
        // brand_profile and designer_profile are both written back to user.profile, matching
        // setProfile, which sends one of the three by user type.
        if (p.brand_profile != null) user.profile = p.brand_profile;
        if (p.designer_profile != null) user.profile = p.designer_profile;
        if (p.service_area != null) user.service_area = p.service_area;
        if (p.min_price != null) user.min_price = p.min_price;
        if (p.max_price != null) user.max_price = p.max_price;
        if (p.accept_discuss != null) user.accept_discuss = p.accept_discuss;
        if (p.show_phone != null) user.show_phone = p.show_phone;
        if (p.phone != null) user.phone = p.phone;
        ReLoginUtils.updateUserInfo(user);
        // Closes the editor that open() pushed; with an empty back stack this does nothing.
        getSupportFragmentManager().popBackStackImmediate();
        UserInfoFragment fragment = userInfoFragment();
        if (fragment == null) return;
        // Only one row is refreshed, checked in this order, and the discussion and
        // phone-visibility toggles refresh nothing. Any other field reloads the whole list.
        // Example: a price save has area, birthday, gender, accept_discuss and show_phone all
        // null, so initUserInfos() runs.
        if (p.area != null) {
            fragment.setLocation(pendingAreaText);
        } else if (p.birthday != null) {
            fragment.setBirth(p.birthday);
        } else if (p.gender != null) {
            fragment.setGender(p.gender);
        } else if (p.accept_discuss == null && p.show_phone == null) {
            fragment.initUserInfos();
        }
    }

    private void open(android.support.v4.app.Fragment fragment) {
        // The editor is added over the list, not in its place, and goes on the back stack, so Back
        // or saved() removes it and the list shows again.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null).commit();
    }

    @Override
    public void editNick() {
        open(EditUserNickFragment.newInstance(JApplication.userDataInfo.nick));
    }

    @Override
    public void editProfile() {
        open(EditUserProfileFragment.newInstance(JApplication.userDataInfo.profile));
    }

    @Override
    public void editServiceArea() {
        open(EditDesignerServiceAreaFragment.newInstance(JApplication.userDataInfo.service_area));
    }

    @Override
    public void editPrice() {
        open(EditDesignerPriceFragment.newInstance(JApplication.userDataInfo.min_price, JApplication.userDataInfo.max_price));
    }

    @Override
    public void editPhone() {
        // The bound number comes back in onActivityResult under REQUEST_PHONE.
        BindPhoneActivity.LaunchActivityForResult(this, true, false, JApplication.userDataInfo.phone,
                BindPhoneActivity.TYPE_DESIGNER_UPDATE, REQUEST_PHONE);
    }

    @Override
    public void setShowPhone(String status) {
        // Toggles are saved as soon as they change, with no editor to close.
        edit().show_phone = status;
        save();
    }

    @Override
    public void setDiscuss(String status) {
        edit().accept_discuss = status;
        save();
    }

    @Override
    public void commitInfo() {
        // The sign-up flow's Save makes no server call; it goes to the home page and closes this
        // screen.
        HomepageActivity.LaunchActivityClearTop(this);
        finish();
    }

    @Override
    public void setNick(String nick) {
        // Sent through setUserNick rather than save(), but recorded in pending so saved() still
        // merges the nick.
        edit().nick = nick;
        loadingView.showLoading();
        userSettingViewModel.setUserNick(nick);
    }

    @Override
    public void setProfile(String profile) {
        String type = JApplication.userDataInfo.type;
        // Type "1" sends brand_profile, type "2" sends designer_profile, and any other type, null
        // included, sends profile.
        if (TextUtils.equals(type, "1")) {
            edit().brand_profile = profile;
        } else if (TextUtils.equals(type, "2")) {
            edit().designer_profile = profile;
        } else {
            edit().profile = profile;
        }
        save();
    }

    @Override
    public void setDesignerPrice(String minPrice, String maxPrice) {
        HZUserInfo info = edit();
        info.min_price = minPrice;
        info.max_price = maxPrice;
        save();
    }

    @Override
    public void setServiceArea(String serviceArea) {
        edit().service_area = serviceArea;
        save();
    }

    @Override
    public void chooseLocation(LocationInfo location) {
        // Kept aside for the row text, since only the area code is sent.
        pendingAreaText = location.province + " " + location.city;
        edit().area = location.areaCode;
        save();
    }

    @Override
    public void chooseGender(String gender) {
        edit().gender = gender;
        save();
    }

    @Override
    public void chooseBirth(String birth) {
        edit().birthday = birth;
        save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result does nothing for either request.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CHOOSE_AVATAR) {
            // showLoading runs when compression starts. The upload's reply, or its error, reaches
            // uploadAvatarObs or toastExceptionObs, and both of those hide the loading view.
            LGImgCompressor.getInstance(this).withListener(new LGImgCompressor.CompressListener() {
                @Override
                public void onCompressStart() {
                    loadingView.showLoading();
                }

                @Override
                public void onCompressEnd(LGImgCompressor.CompressResult imageOutPath) {
                    userSettingViewModel.uploadAvatar(imageOutPath.getOutPath());
                }
            }).starCompress(Constant.FILE_PATH + "/avatar", 2000, 2000, 2048, 0);
        } else if (requestCode == REQUEST_PHONE && data != null) {
            // Also needs data != null, because the new number is read from the returned intent; it
            // is then saved like any other field.
            edit().phone = data.getStringExtra(BindPhoneActivity.RESULT_TEL);
            save();
        }
    }
}
