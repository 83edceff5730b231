/*
 * Shows a user's profile page: it reads the target uid and tracking extras from the launching
 * Intent, asks UserCenterViewModel for that user's info, and when the info arrives it puts a
 * LiveFragment or a PersonalFragment into the content container, chosen by the user's type.
 * Responses and errors come back through three view-model streams, each observed on the main
 * thread and bound to the activity lifecycle. Failures from all of them go into one exception
 * stream, which either hands off to re-login or shows a retry view. Activity results for
 * collecting, cover changes and profile edits are passed on to the PersonalFragment found by its
 * tag.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.UserCenterViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ExitUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/USER/UserCenterActivity")
public class UserCenterActivity extends BaseBlueLifyCycleActivity {

    public static final String ARG_OBJ_ID = "obj_id";
    public static final String ARG_OBJ_TYPE = "obj_type";
    /**
     * Both launch methods put false under this key.
     */
    public static final String ARG_IS_ME = "notMe";
    public static final String ARG_USERINFO = "userInfo";
    public static final String ARG_UID = "uid";
    public static final String ARG_FROM = "from";
    // 是否可以返回个人中心
    public static final String ARG_CAN_RETURN = "canReturn";

    /**
     * Request codes whose results are passed to PersonalFragment in onActivityResult, but only
     * when the result is RESULT_OK.
     */
    public static final int CHANGE_COVER = 100;
    public static final int CHANGE_USER_INFO = 101;
    String uid;
    HZUserInfo mUserInfo;
    RelativeLayout relaHead;
    HHZLoadingView loadingView;
    UserCenterViewModel userCenterViewModel;
    private String mFrom;
    private String mObjId;
    private String mObjType;
    private String mPrePage;

    /**
     * These defaults keep the tracking fields non-null when an extra is absent. uid falls back to
     * the same literal that loadingFragmentByUser checks before choosing LiveFragment.
     */
    public UserCenterActivity() {
        uid = "22829";
        mFrom = "";
        mObjId = "";
        mObjType = "";
        mPrePage = "";
    }

    /**
     * pre_page records the caller's simple class name, so launching from a class named
     * MainActivity stores "MainActivity". onCreate reads it into mPrePage for the analytics call.
     */
    public static void LaunchUserCenterActivity(Context context, String uid) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_UID, uid);
        intent.putExtra(ARG_IS_ME, false);
        context.startActivity(intent);
    }

    /**
     * The object id and type are passed on to the analytics call made for brand and designer
     * users.
     */
    public static void LaunchUserCenterActivity(Context context, String uid, String obj_id, String obj_type) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(ARG_UID, uid);
        intent.putExtra(ARG_IS_ME, false);
        intent.putExtra(ARG_OBJ_ID, obj_id);
        intent.putExtra(ARG_OBJ_TYPE, obj_type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_and_loading);

        relaHead = (RelativeLayout) findViewById(R.id.rela_head);
        loadingView = (HHZLoadingView) findViewById(R.id.loadingView);

        //获取跳转页面状态
        Intent intent = getIntent();

        // Each extra replaces its constructor default only when the Intent carries it; otherwise
        // the default stays.
        if (intent.hasExtra(ARG_UID)) {
            uid = intent.getStringExtra(ARG_UID);
        }
        if (intent.hasExtra(ARG_FROM)) {
            mFrom = intent.getStringExtra(ARG_FROM);
        }
        if (intent.hasExtra(ARG_OBJ_ID)) {
            mObjId = intent.getStringExtra(ARG_OBJ_ID);
        }
        if (intent.hasExtra(ARG_OBJ_TYPE)) {
            mObjType = intent.getStringExtra(ARG_OBJ_TYPE);
        }
        if (intent.hasExtra("pre_page")) {
            mPrePage = intent.getStringExtra("pre_page");
        }

        // The view model and its subscriptions must exist before the request below is issued,
        // because every result of that request is delivered through the view model's streams.
        bindViewModel();

        // The loading view stays up until getUserInfoObs calls loadingComplete or an error
        // replaces it with the error view.
        loadingView.showLoading();
        userCenterViewModel.getUserCenter(JApplication.getInstance().getCurrentUserToken(), uid);

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Errors from getUserInfoObs and signOutUserObs are both pushed into loadingExceptionObs, so
     * the re-login check and the retry view are handled in one place.
     */
    private void bindViewModel() {
        userCenterViewModel = new UserCenterViewModel();

        //loading 异常
        userCenterViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    //重新登陆判断
                    if (!ReLoginUtils.LaunchLogin(e, UserCenterActivity.this))
                        loadingView.showError(getString(R.string.error_msg), v -> {
                            // Retry repeats the same request, and the token is read fresh at click
                            // time rather than reused from onCreate.
                            loadingView.showLoading();
                            userCenterViewModel.getUserCenter(JApplication.getInstance().getCurrentUserToken(), uid);
                        });

                });

        //UserCenter 网络返回
        userCenterViewModel
                .getUserInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<HZUserInfo>>(data -> {
                    //设置Loading完成view
                    loadingView.loadingComplete();
                    // mUserInfo must be set before loadingFragmentByUser runs, since that method
                    // reads its type and uid.
                    mUserInfo = data.data;
                    loadingFragmentByUser();
                }, CustomErrorAction.recordError(throwable -> {
                    //失败处理
                    userCenterViewModel.loadingExceptionObs.onNext(throwable);
                })));

        //注销处理
        userCenterViewModel
                .signOutUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<HZUserInfo>>(data -> {
                    // Only response code 15 is handled here: the header is made visible and a
                    // non-retry error reading "该用户已注销" is shown. Any other code leaves the view
                    // unchanged.
                    if (data.code == 15) {
                        relaHead.setVisibility(View.VISIBLE);
                        loadingView.showErrorUnRetry("该用户已注销");
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    userCenterViewModel.loadingExceptionObs.onNext(throwable);
                })));

    }

    /**
     * The response arrives asynchronously, so the method returns early when the activity is
     * finishing. commitAllowingStateLoss lets the replace go through even after the state has been
     * saved.
     */
    public void loadingFragmentByUser() {
        if (isFinishing())
            return;
        String role = "";
        // A type outside "0", "1", "2" and "10" matches no case, so no fragment is added and role
        // stays empty.
        switch (mUserInfo.type) {
            case "0":
                // Only this uid gets LiveFragment, via replace. Every other user gets
                // PersonalFragment, also via replace. The PersonalFragment tag is what onActivityResult
                // looks up, so results never reach LiveFragment.
                if(mUserInfo.uid.equals("22829")){
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                            LiveFragment.newInstance(mUserInfo, true), LiveFragment.class.getSimpleName()).commitAllowingStateLoss();
                }else{
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                            PersonalFragment.newInstance(mUserInfo), PersonalFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
                break;
            case "1"://品牌商
                // role is set only here and for "2", so the analytics call below fires only for
                // brand and designer users.
                role = "brand";
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                        PersonalFragment.newInstance(mUserInfo), PersonalFragment.class.getSimpleName()).commitAllowingStateLoss();
                break;
            case "2"://设计师
                role = "designer";

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                        PersonalFragment.newInstance(mUserInfo), PersonalFragment.class.getSimpleName()).commitAllowingStateLoss();
                break;
            case "10":
                if(mUserInfo.uid.equals("22829")){
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                            LiveFragment.newInstance(mUserInfo, true), LiveFragment.class.getSimpleName()).commitAllowingStateLoss();
                }else{
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                            PersonalFragment.newInstance(mUserInfo), PersonalFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
                break;
        }
        // For example, type "2" sets role "designer", and the event is sent with the viewer's uid,
        // the viewed uid, mPrePage, mObjId, mObjType and "designer".
        if (!TextUtils.isEmpty(role)) {
            AnalysisFactory.create(AnalysisAPI.class).clickBusinessUserCenter(JApplication.getInstance().getCurrentUserUid(),
                    mUserInfo.uid, mPrePage,
                    mObjId, mObjType, role);
        }

    }

    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Without a uid extra the page was opened without an explicit target and is running on
            // its default uid; back then exits the app instead of finishing this page.
            if(getIntent().hasExtra(ARG_UID)){
                finish();
            }else{
                ExitUtil.ExitApp(this);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 200 is handled whatever the resultCode is. The toast appears only when a
        // name came back, but the collect dialog is closed in every case.
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                String catalogName = data.getStringExtra("ideaBook_name");
                ToastUtil.show(this, "已添加到 「" + catalogName + "」");
            }
            // The lookup returns null when LiveFragment is showing or no fragment has been added
            // yet, which is why the call is guarded.
            PersonalFragment personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName());
            if (personalFragment != null) {
                personalFragment.closeCollectDilog();
            }
        } else if (requestCode == CHANGE_COVER) {
            // Cancelled cover changes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                PersonalFragment personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName());
                if (personalFragment != null) {
                    personalFragment.changeCoverResult(data);
                }
            }
        } else if (requestCode == CHANGE_USER_INFO) {
            // Cancelled profile edits are ignored; only RESULT_OK data reaches changeUserInfo.
            if (resultCode == Activity.RESULT_OK) {
                PersonalFragment personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getSimpleName());
                if (personalFragment != null) {
                    personalFragment.changeUserInfo(data);
                }
            }
        }
    }
}
