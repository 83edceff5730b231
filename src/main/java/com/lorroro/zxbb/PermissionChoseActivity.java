/*
 * Lets the user pick one of three options, "1", "2" or "3", for a notification setting and returns
 * the choice as the activity result. The launcher passes a request code, which selects the title
 * and is reused as the result code, and the current type, which pre-checks the matching radio
 * button. Leaving by any key or by the back view calls onBack, which puts the checked type into
 * the result intent under "type" and finishes.
 */
package com.lorroro.zxbb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorroro.zxbb.utils.NetRequestUtil;
import com.orhanobut.logger.Logger;

public class PermissionChoseActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext = this;
    private static final String PARAM_REQUEST_CODE = "request_code";
    private static final String PARAM_NOW_TYPE = "now_type";

    public static void LaunchActivity(Context context, int request_code, String now_type) {
        Intent intent = new Intent(context, PermissionChoseActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_REQUEST_CODE,request_code);
        intent.putExtra(PARAM_NOW_TYPE,now_type);
        context.startActivity(intent);
    }

    /**
     * The request code serves both as the extra and as startActivityForResult's request code, and
     * onBack later returns it as the result code.
     */
    public static void LaunchActivityForResult(Activity context, int request_code, String now_type) {
        Intent intent = new Intent(context, PermissionChoseActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_REQUEST_CODE,request_code);
        intent.putExtra(PARAM_NOW_TYPE,now_type);
        context.startActivityForResult(intent,request_code);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_permission_chose;
    }

    private RadioGroup rg_sex;
    private RadioButton rd_1;
    private RadioButton rd_2;
    private RadioButton rd_3;
    private TextView attent_title;
    /**
     * Keeps "1" when no type extra is passed; the value is used only to pre-check a button.
     */
    private String nowType = "1";

    @Override
    public void initView() {
        attent_title = (TextView) findViewById(R.id.attent_title);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rd_1 = (RadioButton) findViewById(R.id.rd_1);
        rd_2 = (RadioButton) findViewById(R.id.rd_2);
        rd_3 = (RadioButton) findViewById(R.id.rd_3);
    }

    @Override
    public void initListener() {

    }

    /**
     * Holds the request code from the intent, which is sent back as the result code.
     */
    private int resultCode;

    @Override
    public void onCreateBody() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. A code that matches none of the four
        // SettingMsgActivity constants leaves the title as the layout defines it.
        resultCode = intent.getIntExtra(PARAM_REQUEST_CODE,0);
        if(resultCode == SettingMsgActivity.BE_FOLLOW) {
            attent_title.setText("被关注提醒");
        } else if(resultCode == SettingMsgActivity.BE_PRAISE){
            attent_title.setText("被点赞提醒");
        } else if(resultCode == SettingMsgActivity.BE_COMMENT){
            attent_title.setText("被评论提醒");
        } else if(resultCode == SettingMsgActivity.BE_PRIVATE){
            attent_title.setText("被收藏提醒");
        }

        // A value other than "1", "2" or "3" checks no button.
        if(intent.hasExtra(PARAM_NOW_TYPE)) {
            nowType = intent.getStringExtra(PARAM_NOW_TYPE);
            Logger.t(mContext.getClass().getSimpleName()).e("now_type : " + nowType);
            if(nowType.equals("1")) {
                rd_1.setChecked(true);
            } else if(nowType.equals("2")) {
                rd_2.setChecked(true);
            } else if(nowType.equals("3")) {
                rd_3.setChecked(true);
            }
        }

        NetRequestUtil.addPageStatic(intent, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onBack();
        return true;
    }

    @Override
    public void onBack(View view) {
        onBack();
    }

    public void onBack() {
        // Stays null when no button is checked, so the result then carries a null "type".
        String  type = null;
        if(rd_1.isChecked()) {
            type = "1";
        } else if(rd_2.isChecked()) {
            type = "2";
        } else if(rd_3.isChecked()) {
            type = "3";
        }

        Intent data = new Intent();
        data.putExtra("type",type);
        // The request code is passed as the result code, so the caller tells the settings apart by
        // this code rather than by RESULT_OK.
        setResult(resultCode,data);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }
}
