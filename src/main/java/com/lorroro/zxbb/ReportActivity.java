/*
 * A screen for reporting content or sending feedback: the user picks a type from generated radio
 * buttons, writes a message, and it is sent through AnalysisViewModel. The launch helpers store a
 * source label, an optional comment id and a settings flag in the intent. onCreateBody reads these
 * to choose titles, hints and which type list from the app's settled data becomes radio buttons.
 * The title-bar send button disables itself, checks the text and calls request, and the result
 * comes back on two observables subscribed in bindViewModel.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.AnalysisViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

//投诉
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_subtitle, report_should_now;
    private EditText et_intro;
    private RadioGroup rg_sex;
    private String mFrom = "";
    private static final String PARAM_FROM = "from";
    private static final String PARAM_FROM_SETTING = "fromSetting";
    private static final String PARAM_CMTID = "cmt_id";
    private String reportType = "";
    private boolean fromSetting = false;

    /**
     * Report mode. "pre_page" carries the simple class name of the calling context, and the whole
     * intent is later handed to NetRequestUtil.addPageStatic.
     */
    public static void LaunchActivity(Context context, String from) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Also stores a comment id, which request forwards to addComplain as its last argument.
     */
    public static void LaunchActivity(Context context, String from, String cmt_id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra(PARAM_CMTID, cmt_id);
        context.startActivity(intent);
    }

    /**
     * Passing true switches the screen into feedback mode with the suggestion type list.
     */
    public static void LaunchActivity(Context context, String from, boolean fromSetting) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FROM_SETTING, fromSetting);
        intent.putExtra(PARAM_FROM, from);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // titleRightBtn is inherited from BaseActivity and is made visible here because it serves
        // as the send button.
        titleRightBtn = (TextView) findViewById(R.id.vh_tv_right);
        report_should_now = (TextView) findViewById(R.id.report_should_now);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        titleRightBtn.setVisibility(View.VISIBLE);
        et_intro = (EditText) findViewById(R.id.et_intro);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
    }

    @Override
    public void initListener() {
        titleRightBtn.setOnClickListener(this);
        report_should_now.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        // This must run before any click can reach request, because analysisViewModel stays null
        // until bindViewModel creates it.
        bindViewModel();
        titleRightBtn.setText("发送");
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_FROM)) mFrom = intent.getStringExtra(PARAM_FROM);
        // The default is false, so the first two launch helpers, which never set this extra,
        // always open report mode.
        fromSetting = intent.getBooleanExtra(PARAM_FROM_SETTING, false);
        if (fromSetting) {
            titleText.setText("意见反馈");
            tv_subtitle.setText("反馈类型");
            et_intro.setHint("记得留下你的联系方式哦：）");
        } else {
            titleText.setText("我要举报");
            tv_subtitle.setText("举报原因");
            et_intro.setHint("简要阐述举报的理由");
            // The notice link that opens the web page is shown only in report mode.
            report_should_now.setVisibility(View.VISIBLE);
        }
        // When no settled data is available, no radio buttons are added and reportType keeps its
        // empty-string value.
        mSettledData = JApplication.getInstance().getSettledData();
        if (mSettledData != null) {
            if (fromSetting) initType(mSettledData.getSuggestType());
            else initType(mSettledData.getComplainType());
        }

        NetRequestUtil.addPageStatic(intent, this);
    }

    private AnalysisViewModel analysisViewModel;

    private void bindViewModel() {
        analysisViewModel = new AnalysisViewModel();
        // On success the user sees a toast, the button is reset and the screen closes. Errors go
        // to toastExceptionObs, so one handler deals with failures from this stream and from
        // anything else that pushes to it.
        analysisViewModel.addComplainObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            ToastUtil.show(this, "发送成功！");
                            setDefault();
                            finish();
                        },
                        CustomErrorAction.recordError(throwable -> analysisViewModel.toastExceptionObs.onNext(throwable))));

        analysisViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // When LaunchLogin returns true, nothing else runs here, so the send button
                    // stays disabled while the login flow takes over. When it returns false, the
                    // failure toast appears and the button is enabled again.
                    if (!ReLoginUtils.LaunchLogin(exc, this)) {
                        ToastUtil.show(this, "发送失败！");
                        setDefault();
                    }
                });
    }

    private AppInfo mSettledData;

    private void initType(List<AppInfo.TypeBean> type) {
        // 10 dp is converted to pixels. Each button is five times that tall (50 dp) and is inset
        // by it on the left.
        int padding = DensityUtil.dip2px(this, 10);
        RadioGroup.LayoutParams mRadioBtnParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 5 * padding);
        // The first entry's type is used until the user taps a button, so a message sent without a
        // tap still carries a type.
        reportType = type.get(0).getType();
        for (int i = 0; i < type.size(); i++) {
            AppInfo.TypeBean info = type.get(i);
            RadioButton rb = new RadioButton(this);
            rb.setLayoutParams(mRadioBtnParams);
            rb.setBackgroundResource(R.drawable.bott_border);
            rb.setButtonDrawable(R.drawable.radio_btn);
            rb.setPadding(padding, 0, 0, 0);
            rb.setTextColor(getResources().getColor(R.color.comm_color));
            rb.setTextSize(14);
            rb.setTag(info);
            rb.setText(info.getValue());
            // Each listener captures its own entry, and tapping a button replaces reportType with
            // that entry's type.
            rb.setOnClickListener(view -> reportType = info.getType());
            rg_sex.addView(rb);
        }
        RadioButton rb = ((RadioButton) rg_sex.getChildAt(1));
        rb.setChecked(true);
    }

    /**
     * dest stays null unless the screen was launched with a comment id. Note that addComplain
     * takes from before type, which is the reverse of this method's parameters, and the platform
     * is always "android".
     */
    void request(String msg, String type, String from, String phone_ver, String app_ver) {
        String dest = null;
        if (getIntent().hasExtra(PARAM_CMTID)) {
            String cmt_id = getIntent().getStringExtra(PARAM_CMTID);
            dest = cmt_id;
        }
        analysisViewModel.addComplain(msg, from, type, "android", phone_ver, app_ver, dest);
    }

    private boolean isClick = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vh_tv_right:
                if (isClick) {
                    // The button is disabled and greyed out before validation so repeated taps
                    // cannot send twice. Every later path either closes the screen or calls
                    // setDefault.
                    setisClicked();
                    String intro = et_intro.getText().toString();
                    // Only the length is checked, so a message of spaces is accepted. For an empty
                    // message the button is re-enabled and the keyboard opens on the field.
                    if (intro.length() == 0) {
                        ToastUtil.show(this, "发送内容不能为空！");
                        setDefault();
                        InputMethodUtil.show(et_intro);
                        break;
                    }
                    String app_ver = SharedPrefenceUtil.getVersionName(this);
                    String phone_ver = android.os.Build.VERSION.RELEASE;
                    request(intro, reportType, mFrom, phone_ver, app_ver);
                }
                break;
            case R.id.report_should_now:
                MutiActionWebActivity.LaunchActivity(this, Constant.REPORT_SHOULD_KNOWN);
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * This is the enabled state of the send button, and setisClicked below is its disabled
     * counterpart.
     */
    private void setDefault() {
        titleRightBtn.setClickable(true);
        titleRightBtn.setTextColor(getResources().getColor(R.color.all_cont_color));
    }

    private void setisClicked() {
        titleRightBtn.setClickable(false);
        titleRightBtn.setTextColor(getResources().getColor(R.color.num_color));
    }

}
