/*
 * Password-change screen for the account whose phone number arrives as an intent extra. The three
 * fields (current, new, confirm) share one TextWatcher that lets the submit view be tapped only
 * when every length is in range. onClick then checks the content, hashes each password with the
 * phone appended, and passes both hashes to LoginAndRegistViewModel.changePassword. Replies come
 * back through changePasswordObs and toastExceptionObs, which bindViewModel subscribes to.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.MD5Descode;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra key written by LaunchActivity and read by onCreateBody; both sides must use it for
     * phone to be found.
     */
    private static final String PARAM_PHONE = "phone";

    private LoginAndRegistViewModel loginAndRegistViewModel;

    private EditText et_one;
    private EditText et_two;
    private EditText et_three;

    private TextView tv_login;


    /**
     * Set once in onCreateBody and appended to both passwords before hashing in onClick.
     */
    private String  phone;

    /**
     * Also stores the caller's simple class name under "pre_page"; onCreateBody passes this intent
     * to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context, String phone){
        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(PARAM_PHONE,phone);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        tv_login = (TextView)findViewById( R.id.tv_login);
        et_one = (EditText)findViewById( R.id.et_one);
        et_two = (EditText)findViewById( R.id.et_two);
        et_three = (EditText)findViewById( R.id.et_three);
    }

    @Override
    public void initListener() {
        et_one.addTextChangedListener(textWatcher);
        et_two.addTextChangedListener(textWatcher);
        et_three.addTextChangedListener(textWatcher);
        tv_login.setOnClickListener(this);
    }

    @Override
    public void onRefresh(){

    }

    @Override
    public void onCreateBody() {
        bindViewModel();
        titleText.setText("\u4fee\u6539\u5bc6\u7801");
        tv_login.setText("\u786e\u8ba4\u4fee\u6539\u5bc6\u7801");
        phone = getIntent().getStringExtra(PARAM_PHONE);

        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    private void bindViewModel() {
        loginAndRegistViewModel = new LoginAndRegistViewModel();
        // observeOn switches to the main thread because the handlers show toasts and start
        // activities; bindToLifecycle ties each subscription to this activity's lifecycle.
        loginAndRegistViewModel.changePasswordObs
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel>(data -> {
                    ToastUtil.show(ChangePwdActivity.this,"\u4fee\u6539\u6210\u529f\uff01");
                    // Signs out only when both a token and cached user data exist; in every case
                    // the homepage is then launched and this screen finishes.
                    if(JApplication.getInstance().getCurrentUserToken() != null && JApplication.userDataInfo != null){
                        ReLoginUtils.signOut();
                    }
                    HomepageActivity.LaunchActivityClearTop(ChangePwdActivity.this);
                    finish();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.toastExceptionObs.onNext(throwable))));




        loginAndRegistViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(exception ->{
                    // When ReLoginUtils.LaunchLogin returns true the toast is skipped; otherwise
                    // the exception's message is shown.
                    if (!ReLoginUtils.LaunchLogin(exception,ChangePwdActivity.this)) {
                        ToastUtil.show(ChangePwdActivity.this,exception.getMessage());
                    }
                });



    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isClick;
            int resBgId;
            // All fields must be 6 to 29 characters, and the new and confirm fields must be the
            // same length. For example, lengths 8, 10, 10 enable the button, while 8, 10, 11 or
            // any 30-character field disable it. Matching lengths do not mean matching text, which
            // onClick checks.
            if (et_two.length() > 5 && et_three.length() > 5 &&  et_one.getText().length() > 5 &&  et_one.length() < 30 && et_two.length() < 30 && et_three.length() < 30&& et_two.length() == et_three.length()) {
                isClick = true;
                resBgId = R.drawable.dis_down_border;
            } else {
                isClick = false;
                resBgId = R.drawable.no_atten_border;
            }

            tv_login.setClickable(isClick);
            tv_login.setBackgroundResource(resBgId);
        }
    };

    @Override
    public void onClick(View v) {
        switch ((v.getId())) {
            case R.id.tv_login:
                String oripwd = et_one.getText().toString().trim();
                String newpwd = et_two.getText().toString().trim();
                String confirmpwd = et_three.getText().toString().trim();
                // Each check shows one toast and breaks, so at most one problem is reported per
                // tap, in this order: empty fields, old equal to new or confirm, new differing
                // from confirm, then the rule check.
                if(TextUtils.isEmpty(oripwd)){
                    ToastUtil.show(this,"\u539f\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    break;
                }

                if(TextUtils.isEmpty(newpwd)){
                    ToastUtil.show(this,"\u65b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");

                    break;
                }

                if(TextUtils.isEmpty(confirmpwd)){
                    ToastUtil.show(this,"\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    break;
                }

                if(oripwd.equals(newpwd) || oripwd.equals(confirmpwd)){
                    ToastUtil.show(this,"\u65b0\u65e7\u5bc6\u7801\u4e0d\u80fd\u76f8\u540c");
                    break;
                }

                if(!newpwd.equals(confirmpwd)){
                    ToastUtil.show(this,"\u65b0\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
                    break;
                }

                if (MTextUtils.isMatchPwdRule(newpwd)) {
                    ToastUtil.show(this,"\u5bc6\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
                    break;
                }


                // For example, old password "abc123" with phone p is sent as Md5("abc123" + p);
                // only hashes reach the view model.
                loginAndRegistViewModel.changePassword(MD5Descode.Md5(oripwd+phone), MD5Descode.Md5(newpwd+phone));

                break;
        }
    }

}
