/*
 * Shows and edits the user's message-notification settings. bindViewModel subscribes to the view
 * model's streams, and onCreateBody then requests the server settings; the response is kept in
 * mData and turned into labels on four audience rows. Tapping a row opens PermissionChoseActivity,
 * and onActivityResult applies the returned code to the label, the server and mData. The voice and
 * vibration switches are saved only in shared preferences, and the system notification state is
 * shown as a read-only status.
 */
package com.lorroro.zxbb;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.entity.MsgNoticeEntity;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.UserSettingViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.NotificationsUtils;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.SlideSwitch;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc  消息设置
 */
public class SettingMsgActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 被关注
     */
    public static final int BE_FOLLOW = 101;
    /**
     * 被赞
     */
    public static final int BE_PRAISE = BE_FOLLOW + 1;
    /**
     * 被评论
     */
    public static final int BE_COMMENT = BE_PRAISE + 1;
    /**
     * 被私信
     */
    public static final int BE_PRIVATE = BE_COMMENT + 1;

    //声音提醒
    public static final String VOICE_REMIND = "voice_remind";
    //震动提醒
    public static final String SHAKE_REMIND = "shake_remind";

    /**
     * Puts the caller's simple class name in the "pre_page" extra, so a launch from MainActivity
     * carries "MainActivity".
     */
    public static void LaunchActivity(Context context){
        Intent intent = new Intent(context,SettingMsgActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    private TextView receive_status;//接收状态
    private TextView receive_status_descrip;//接收状态描述
    /**
     * 被关注
     */
    private TextView tv_be_attention;
    /**
     * 被赞
     */
    private TextView tv_be_praise;

    /**
     * 被评论
     */
    private TextView tv_be_comment;

    /**
     * 被私信
     */
    private TextView tv_be_privated;


    private SlideSwitch voice_remind;
    private SlideSwitch shake_remind;


    private UserSettingViewModel userSettingViewModel;
    private Context mContext = this;
    /**
     * Server copy of the audience codes. It stays null until the getUserSettings response arrives,
     * and onClick ignores taps until then.
     */
    private MsgNoticeEntity.MsgNoticeInfo mData;
    /**
     * Two tab characters that getDescrip appends to every row label.
     */
    private final String SPACE = "\t\t";


    @Override
    public int contentViewID() {
        return R.layout.activity_msg_setting;
    }

    @Override
    public void initView() {
        receive_status = (TextView)findViewById(R.id.receive_status);
        receive_status_descrip = (TextView)findViewById(R.id.receive_status_descrip);
        tv_be_attention = (TextView)findViewById(R.id.tv_be_attention);
        tv_be_praise = (TextView)findViewById(R.id.tv_be_praise);
        tv_be_comment = (TextView)findViewById(R.id.tv_be_comment);
        tv_be_privated = (TextView)findViewById(R.id.tv_be_privated);
        voice_remind = (SlideSwitch)findViewById(R.id.voice_remind);
        shake_remind = (SlideSwitch)findViewById(R.id.shake_remind);
        // Hides the switches' built-in on/off text, since each row has its own label.
        voice_remind.setTextIsShow(false);
        shake_remind.setTextIsShow(false);
    }

    @Override
    public void initListener() {
        tv_be_attention.setOnClickListener(this);
        tv_be_praise.setOnClickListener(this);
        tv_be_comment.setOnClickListener(this);
        tv_be_privated.setOnClickListener(this);

        //声音提醒
        voice_remind.setOnSwitchChangedListener((ss, status) -> {
            // Status 1 stores true and 0 stores false. Any other value leaves the stored
            // preference unchanged.
            if(status==1){
                SharedPrefenceUtil.insertBoolean(mContext,VOICE_REMIND,true);
            }else if(status==0){
                SharedPrefenceUtil.insertBoolean(mContext,VOICE_REMIND,false);
            }
        });
        //震动提醒
        shake_remind.setOnSwitchChangedListener((ss, status) -> {
            if(status==1){
                SharedPrefenceUtil.insertBoolean(mContext,SHAKE_REMIND,true);
            }else if(status==0){
                SharedPrefenceUtil.insertBoolean(mContext,SHAKE_REMIND,false);
            }
        });
    }

    @Override
    public void onCreateBody() {
        // Subscribes to the view model's streams before the settings request on the following
        // lines is issued.
        bindViewModel();
        Intent intent = getIntent();
        titleText.setText("消息设置");
        userSettingViewModel.getUserSettings();
        // Reads the system notification permission once, when the screen is created.
        if(!NotificationsUtils.isNotificationEnabled(mContext)){//判断通知是否开启
            receive_status.setText("已关闭");
        }else{
            receive_status.setText("已启用");
        }
        // Defaults to true when nothing is stored, so on a fresh install both switches start on.
        voice_remind.setStatus(SharedPrefenceUtil.getBoolean(mContext,VOICE_REMIND,true));
        shake_remind.setStatus(SharedPrefenceUtil.getBoolean(mContext,SHAKE_REMIND,true));
        //统计
        NetRequestUtil.addPageStatic(intent,this);
    }

    /**
     * Each subscription is delivered on the main thread and bound to the activity lifecycle.
     * Errors from loading or saving are pushed into toastExceptionObs. The save stream's success
     * value is ignored.
     */
    private void bindViewModel(){
        userSettingViewModel = new UserSettingViewModel();
        userSettingViewModel.getUserSettingsObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data ->{ mData = data.data;
                    initNoticeDescrip();
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));
        userSettingViewModel.setUserSettingObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data ->{
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.toastExceptionObs.onNext(throwable))));
        userSettingViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // Shows a toast with the error message only when ReLoginUtils.LaunchLogin
                    // returns false, that is, when it does not handle the error itself.
                    if(!ReLoginUtils.LaunchLogin(throwable,this))
                    ToastUtil.show(SettingMsgActivity.this,throwable.getMessage());
                });
    }

    /**
     * Fills the four row labels from mData. The private-message row is driven by the
     * befavorited_notice field.
     */
    private void initNoticeDescrip(){

        tv_be_attention.setText(getDescrip(mData.befollowed_notice));
        tv_be_praise.setText(getDescrip(mData.beliked_notice));
        tv_be_comment.setText(getDescrip(mData.becommented_notice));
        tv_be_privated.setText(getDescrip(mData.befavorited_notice));
    }

    /**
     * Maps the codes "1", "2" and "3" to their labels. Any other code falls back to "任何人". For
     * example, "2" gives "关注的人" followed by two tabs.
     */
    private String getDescrip(String type){
        String typeDescrip = "任何人";
        if(type.equals("1")){
            typeDescrip = "任何人";
        }else if(type.equals("2")){
            typeDescrip = "关注的人";
        }else if(type.equals("3")){
            typeDescrip = "关闭";
        }
        return typeDescrip+SPACE;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Taps before the settings have loaded do nothing, because mData is still null.
        if(mData!=null)
        switch (v.getId()){
            case R.id.tv_be_attention:
                // The request code names the row, and the row's current code is passed so the
                // chooser gets the existing choice.
                PermissionChoseActivity.LaunchActivityForResult(SettingMsgActivity.this,BE_FOLLOW,mData.befollowed_notice);
                break;
            case R.id.tv_be_praise:
                PermissionChoseActivity.LaunchActivityForResult(SettingMsgActivity.this,BE_PRAISE,mData.beliked_notice);
                break;
            case R.id.tv_be_comment:
                PermissionChoseActivity.LaunchActivityForResult(SettingMsgActivity.this,BE_COMMENT,mData.becommented_notice);
                break;
            case R.id.tv_be_privated:
                PermissionChoseActivity.LaunchActivityForResult(SettingMsgActivity.this,BE_PRIVATE,mData.befavorited_notice);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen audience code comes back in the "type" extra.
        String type = data.getStringExtra("type");
        // The row is picked by the result code, so the chooser must return the same BE_* constant
        // it was launched with.
        if(resultCode == BE_FOLLOW){//1-任何人 2-关注的人 3-关闭
            tv_be_attention.setText(getDescrip(type));
            // Sends a request only when the code has changed, then updates mData at once without
            // waiting for the server. For example, if the current code is "1" and "1" is chosen
            // again, only the label is refreshed.
            if(!type .equals(mData.befollowed_notice)){
                userSettingViewModel.setUserSetting("befollowed_notice",type);
                mData.befollowed_notice = type;
            }
        }else if(resultCode == BE_PRAISE){//1-任何人 2-关注的人 3-关闭
            tv_be_praise.setText(getDescrip(type));
            if(!type .equals(mData.beliked_notice)){
                userSettingViewModel.setUserSetting("beliked_notice",type);
                mData.beliked_notice = type;
            }
        }else if(resultCode == BE_COMMENT){//1-任何人 2-关注的人 3-关闭
            tv_be_comment.setText(getDescrip(type));
            if(!type .equals(mData.becommented_notice)){
                userSettingViewModel.setUserSetting("becommented_notice",type);
                mData.becommented_notice = type;
            }
        }else if(resultCode == BE_PRIVATE){//1-任何人 2-关注的人 3-关闭
            tv_be_privated.setText(getDescrip(type));
            if(!type .equals(mData.befavorited_notice)){
                userSettingViewModel.setUserSetting("befavorited_notice",type);
                mData.befavorited_notice = type;
            }
        }
    }
}
