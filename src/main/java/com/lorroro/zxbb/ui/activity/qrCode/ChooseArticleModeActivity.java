/*
 * Presents the choices for starting an article and reports the chosen one to the launching
 * activity through a result code. onCreate adjusts the options by user type, wires the view model,
 * and requests the draft count; the draft option appears only if that count is positive. The web
 * option asks for camera permission and opens the scanner instead of returning a result.
 */
package com.lorroro.zxbb.ui.activity.qrCode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChooseArticleModeActivity extends BaseBlueLifyCycleActivity{


    @BindView(R.id.tvChooseArticleMode)
    TextView tvChooseArticleMode;
    @BindView(R.id.tvAllHouseMode)
    TextView tvAllHouseMode;
    @BindView(R.id.tvLoginWeb)
    TextView tvLoginWeb;
    @BindView(R.id.tvDraft)
    TextView tvDraft;

    UserManagerViewModel userManagerViewModel;

    /**
     * The caller receives the code set in onClick under REQUEST_CHOOSE_MODE. The pre_page extra
     * holds the caller's simple class name, and the intent carrying it is passed to
     * NetRequestUtil.addPageStatic in onCreate.
     */
    public static void LaunchActivity(Activity context) {
        Intent intent = new Intent(context, ChooseArticleModeActivity.class);
        intent.putExtra("pre_page",
            context.getClass().getSimpleName());
        context.startActivityForResult(intent, HomepageActivity.REQUEST_CHOOSE_MODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_article_mode);
        // TextUtils.equals handles null, so a null type matches neither branch. For type "1" the
        // header keeps its space but is invisible, and the all-house option is removed. For type
        // "2" that option is relabelled "publish work".
        if (TextUtils.equals(JApplication.userDataInfo.type, "1")) {
            tvChooseArticleMode.setVisibility(View.INVISIBLE);
            tvAllHouseMode.setVisibility(View.GONE);
        } else if (TextUtils.equals(JApplication.userDataInfo.type, "2")) {
            tvAllHouseMode.setText("发布作品");
        }

        tvLoginWeb.setVisibility(View.VISIBLE);
        // bindViewModel creates userManagerViewModel, so it has to run before getDraftNum is
        // called on it.
        bindViewModel();
        userManagerViewModel.getDraftNum();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void bindViewModel() {
        userManagerViewModel = new UserManagerViewModel();

        userManagerViewModel.getDraftNumObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel -> {
                            // The draft option shows only for a non-null count above zero. For
                            // example, null or 0 gives GONE and 3 gives VISIBLE.
                            tvDraft.setVisibility(apiModel.data != null && apiModel.data > 0 ? View.VISIBLE : View.GONE);

                        }
                        , CustomErrorAction.recordError((Action1<Throwable>) throwable -> {
                    // Errors from the draft-count request are pushed to the view model's
                    // toastExceptionObs.
                    userManagerViewModel.toastExceptionObs.onNext(throwable);
                })));

    }

    @OnClick({R.id.tvBlankMode, R.id.tvAllHouseMode, R.id.tvDraft,  R.id.tvLoginWeb, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            // No result is set here, so the caller receives Android's default RESULT_CANCELED.
            case R.id.ivClose:
                finish();
                break;
            // Each mode option returns its own HomepageActivity result code and closes; the caller
            // decides what to open.
            case R.id.tvBlankMode:
                setResult(HomepageActivity.RESULT_PUBLISH_BLANK);
                finish();
                break;
            case R.id.tvAllHouseMode:
                setResult(HomepageActivity.RESULT_PUBLISH_ALLHOUSE);
                finish();
                break;
            case R.id.tvDraft:
                setResult(HomepageActivity.RESULT_CHOOSE_FROM_DRAFT_SUCCESS);
                finish();
                break;
            case R.id.tvLoginWeb:
                // The analytics click is recorded before the permission prompt, so it is counted
                // even if permission is denied.
                AnalysisFactory.create(AnalysisAPI.class).clickPcWriteArticle(JApplication.getInstance().getCurrentUserUid());
                RxPermissions rxPermissions = new RxPermissions(this);
                // If the scanner launch throws, finish is skipped and this screen stays open. The
                // denied path only shows a toast asking the user to enable the camera permission
                // and sets no result.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        try{
                            ScanZebarActivity.LaunchActivity(this);
                            finish();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(this, "请开启相机权限");
                    }
                });
                break;
        }
    }
}
