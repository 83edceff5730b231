/*
 * Shows the user record held in JApplication.userDataInfo and routes each edit either to the host
 * activity or to picker dialogs. The host supplies behaviour through two optional callbacks
 * captured in onAttach: EditUserInfoListener for nickname, profile, service area, price, phone and
 * the two switches, and CommitUserInfoListener for the save button. Pickers open as child dialog
 * fragments, and the public setBirth, setLocation, setGender and updateAvatar methods refresh a
 * single row without re-reading the whole record. Which rows are filled depends on the record's
 * type field: "1" relabels the fields and hides the personal section, while "2" reveals the
 * designer section.
 */
package com.lorroro.zxbb.ui.activity.userInfoSetting;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.fragment.ChooseBirthFragment;
import com.lorroro.zxbb.ui.fragment.ChooseGenderFragment;
import com.lorroro.zxbb.ui.fragment.ChooseLocationFragment;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class UserInfoFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.ivAvatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tvNickText)
    TextView tvNickText;
    @BindView(R.id.tvSexText)
    TextView tvSexText;
    @BindView(R.id.tvLocationText)
    TextView tvLocationText;
    @BindView(R.id.tvBirthdayText)
    TextView tvBirthdayText;
    @BindView(R.id.tvProfileText)
    TextView tvProfileText;
    @BindView(R.id.tvNickTitle)
    TextView tvNickTitle;
    @BindView(R.id.tvProfileTitle)
    TextView tvProfileTitle;
    @BindView(R.id.tvServiceAreaText)
    TextView tvServiceAreaText;
    @BindView(R.id.tvPriceText)
    TextView tvPriceText;
    @BindView(R.id.sbDiscuss)
    SwitchButton sbDiscuss;
    @BindView(R.id.tvPhoneText)
    TextView tvPhoneText;
    @BindView(R.id.sbShowPhone)
    SwitchButton sbShowPhone;
    @BindView(R.id.llDesigner)
    LinearLayout llDesigner;
    @BindView(R.id.llUserAndDesigner)
    LinearLayout llUserAndDesigner;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvShowPhoneTitle)
    TextView tvShowPhoneTitle;
    @BindView(R.id.tvDiscussTitle)
    TextView tvDiscussTitle;
    @BindView(R.id.viewAvatarDot)
    View viewAvatarDot;

    /**
     * Bundle key for whether the back arrow is shown; it is written by newInstance and read in
     * onCreate.
     */
    private static final String ARGS_SHOW_BACK = "showBack";

    /**
     * Stores showBack in the arguments Bundle so the value survives the fragment being recreated
     * from saved state.
     */
    public static UserInfoFragment newInstance(boolean showBack) {
        UserInfoFragment userInfoFragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_SHOW_BACK, showBack);
        userInfoFragment.setArguments(args);
        return userInfoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default true applies only when arguments exist without the key; with no
            // arguments at all, showBack keeps the field default false, so the save button is
            // shown instead of the back arrow.
            showBack = getArguments().getBoolean(ARGS_SHOW_BACK, true);
        }
    }

    public boolean showBack;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either callback may be missing; every call site checks for null, so a host implementing
        // neither still works, but the matching taps and switches do nothing.
        if (context instanceof EditUserInfoListener) {
            editUserInfoListener = (EditUserInfoListener) context;
        }
        if (context instanceof CommitUserInfoListener) {
            commitUserInfoListener = (CommitUserInfoListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity it has left.
        editUserInfoListener = null;
        commitUserInfoListener = null;
    }

    /**
     * Refers to the same object as JApplication.userDataInfo once initUserInfos runs; the click
     * handlers read it to prefill pickers and to check the save rules.
     */
    HZUserInfo hzUserInfo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the switch listeners are attached, so the setChecked calls inside it do not
        // send the stored values back to the edit listener.
        initUserInfos();
        sbShowPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != editUserInfoListener) {
                    // A checked switch sends "1"; the unchecked code is "9" here and "0" for the
                    // discuss switch. The title text changes only when a listener is there to
                    // receive the change.
                    editUserInfoListener.setShowPhone(isChecked?"1":"9");
                    tvShowPhoneTitle.setText(isChecked?"接受咨询":"暂不接受咨询");
                }
            }
        });
        sbDiscuss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != editUserInfoListener) {
                    editUserInfoListener.setDiscuss(isChecked?"1":"0");
                    tvDiscussTitle.setText(isChecked?"接受面议价格":"暂不接受面议价格");
                }
            }
        });
        // Exactly one of the back arrow and the save button is visible, chosen by showBack.
        ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(showBack ? View.GONE : View.VISIBLE);
        // The dot is only switched on here; nothing in this class hides it again.
        if(JApplication.getInstance().getPerInfoDotData()!=null){
           if (JApplication.getInstance().getPerInfoDotData().avatar==1){
               viewAvatarDot.setVisibility(View.VISIBLE);
           }
        }

    }

    /**
     * Fills every row from the shared record. For type "1" it returns early after relabelling,
     * leaving location, birthday, gender and the designer block as the layout set them.
     */
    public void initUserInfos() {
        hzUserInfo = JApplication.userDataInfo;
        tvNickText.setText(hzUserInfo.nick);
        HhzImageLoader.loadImageUrlTo(ivAvatar, hzUserInfo.avatar);
        // Filled values use comm_color and placeholder text uses article_num; location and
        // birthday follow the same colour rule.
        if (!TextUtils.isEmpty(hzUserInfo.profile)) {
            tvProfileText.setTextColor(getResources().getColor(R.color.comm_color));
            tvProfileText.setText(hzUserInfo.profile);
        } else {
            tvProfileText.setTextColor(getResources().getColor(R.color.article_num));
            tvProfileText.setText("未填写");
        }
        if (TextUtils.equals(hzUserInfo.type, "1")) {
            tvNickTitle.setText("品牌名称");
            tvProfileTitle.setText("品牌简介");

            llUserAndDesigner.setVisibility(View.GONE);
            return;
        }
        // Only a value containing a comma is passed to DialogUtil.getArea; a value without one, or
        // an empty result from that conversion, shows the placeholder.
        if (!TextUtils.isEmpty(hzUserInfo.area) && hzUserInfo.area.contains(",")) {
            String area = DialogUtil.getArea(hzUserInfo.area);
            if (TextUtils.isEmpty(area)) {
                area = "未选择";
            }
            tvLocationText.setTextColor(getResources().getColor(R.color.comm_color));
            tvLocationText.setText(area);
        } else {
            tvLocationText.setTextColor(getResources().getColor(R.color.article_num));
            tvLocationText.setText("未选择");
        }
        // The sentinel birthday string is handled like null and shows the placeholder; setBirth
        // applies the same sentinel check.
        if (null == hzUserInfo.birthday || hzUserInfo.birthday.equals("1000-01-01")) {
            tvBirthdayText.setTextColor(getResources().getColor(R.color.article_num));
            tvBirthdayText.setText("未选择");
        } else {
            tvBirthdayText.setTextColor(getResources().getColor(R.color.comm_color));
            tvBirthdayText.setText(hzUserInfo.birthday);
        }

        if (!TextUtils.isEmpty(hzUserInfo.gender)) {
            // Any non-empty gender other than "2" gets the first label, so "1" and unknown codes
            // alike show it.
            tvSexText.setText(!TextUtils.equals(hzUserInfo.gender, "2") ? "男" : "女");
        } else {
            tvSexText.setText("未选择");
        }

        if (TextUtils.equals(hzUserInfo.type, "2")) {
            llDesigner.setVisibility(View.VISIBLE);
            // Only "1" counts as on; null or any other value leaves the switch off. The phone
            // switch below follows the same rule.
            if (TextUtils.equals(hzUserInfo.accept_discuss, "1")) {
                sbDiscuss.setChecked(true);
                tvDiscussTitle.setText("接受面议价格");
            } else {
                sbDiscuss.setChecked(false);
                tvDiscussTitle.setText("暂不接受面议价格");
            }

            if (TextUtils.equals(hzUserInfo.show_phone, "1")) {
                sbShowPhone.setChecked(true);
                tvShowPhoneTitle.setText("接受咨询");
            } else {
                sbShowPhone.setChecked(false);
                tvShowPhoneTitle.setText("暂不接受咨询");
            }

            if (TextUtils.isEmpty(hzUserInfo.phone)) {
                tvPhoneText.setText("未设置");
            } else {
                tvPhoneText.setText(hzUserInfo.phone);
            }

            if (TextUtils.isEmpty(hzUserInfo.min_price) || TextUtils.isEmpty(hzUserInfo.max_price)) {
                tvPriceText.setText("未设置");
            } else {
                // Worked cases: min "100" with max "500" shows "100-500"; min "0" with max "500"
                // still shows a range; a max of "0" or a negative min shows the placeholder.
                if (Float.parseFloat(hzUserInfo.min_price) < 0 || Float.parseFloat(hzUserInfo.max_price) <= 0) {
                    tvPriceText.setText("未设置");
                } else {
                    tvPriceText.setText(hzUserInfo.min_price + "-" + hzUserInfo.max_price);
                }
            }

            if (TextUtils.isEmpty(hzUserInfo.service_area)) {
                tvServiceAreaText.setText("未设置");
            } else {
                tvServiceAreaText.setText(hzUserInfo.service_area);
            }

        }
    }

    /**
     * Changes only the label; hzUserInfo is left untouched, so the birthday picker still prefills
     * from the record's earlier value.
     */
    public void setBirth(String newBirth) {
        if (!TextUtils.isEmpty(newBirth) && !newBirth.equals("1000-01-01")) {
            tvBirthdayText.setTextColor(getResources().getColor(R.color.comm_color));
            tvBirthdayText.setText(newBirth);
        } else {
            tvBirthdayText.setTextColor(getResources().getColor(R.color.article_num));
            tvBirthdayText.setText("未选择");
        }
    }

    /**
     * Expects an already formatted place name, unlike initUserInfos, which converts the raw comma
     * value through DialogUtil.getArea first.
     */
    public void setLocation(String newLocation) {
        if (!TextUtils.isEmpty(newLocation)) {
            tvLocationText.setTextColor(getResources().getColor(R.color.comm_color));
            tvLocationText.setText(newLocation);
        } else {
            tvLocationText.setTextColor(getResources().getColor(R.color.article_num));
            tvLocationText.setText("未选择");
        }
    }

    /**
     * The avatar is loaded from the same file path on every call, so memory caches are cleared
     * first to keep the loader from serving the previous image.
     */
    public void updateAvatar() {
        HhzImageLoader.clearMemoryCaches();
        HhzImageLoader.loadImagePathTo(ivAvatar, Constant.FILE_PATH + "/avatar", true);
    }

    public void setGender(String newGender) {
        if (!TextUtils.isEmpty(newGender)) {
            tvSexText.setText(!TextUtils.equals(newGender, "2") ? "男" : "女");
        } else {
            tvSexText.setText("未选择");
        }
    }

    private EditUserInfoListener editUserInfoListener;
    private CommitUserInfoListener commitUserInfoListener;

    /**
     * Single handler for the eleven clickable views wired by the binder, told apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.ivAvatar, R.id.llNick, R.id.llSex, R.id.llLocation, R.id.llBirthday, R.id.llProfile, R.id.llServiceArea
            , R.id.llPrice, R.id.llPhone, R.id.tvSave
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.ivAvatar:
                // Starts the photo picker with request code 0 and the tag "avatar"; the result is
                // delivered to the activity, not to this fragment.
                PhotoWallActivity.LaunchActivityForResult(getActivity(), 0, "avatar");
                break;
            case R.id.llNick:
                // The nickname opens for editing only when the record's flag is "1" and an edit
                // listener is attached; in every other case the refusal dialog is shown.
                if (TextUtils.equals(hzUserInfo.nick_can_edit, "1") && null != editUserInfoListener) {
                    editUserInfoListener.editNick();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setMessage("你在30天内已修改过昵称\n不能再次修改")
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                            .create();
                    alertDialog.show();
                }
                break;
            case R.id.llSex:
                // Pickers are shown through the child fragment manager, prefilled through
                // getInstance when the record has a value and opened blank otherwise; location and
                // birthday below follow the same pattern.
                if (TextUtils.isEmpty(hzUserInfo.gender)) {
                    ChooseGenderFragment chooseGenderFragment = new ChooseGenderFragment();
                    chooseGenderFragment.show(getChildFragmentManager(), ChooseGenderFragment.class.getSimpleName());
                } else {
                    ChooseGenderFragment chooseGenderFragment = ChooseGenderFragment.getInstance(hzUserInfo.gender);
                    chooseGenderFragment.show(getChildFragmentManager(), ChooseGenderFragment.class.getSimpleName());
                }
                break;
            case R.id.llLocation:
                if (TextUtils.isEmpty(hzUserInfo.area)) {
                    ChooseLocationFragment chooseLocationFragment = new ChooseLocationFragment();
                    chooseLocationFragment.show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
                } else {
                    ChooseLocationFragment chooseLocationFragment = ChooseLocationFragment.getInstance(hzUserInfo.area);
                    chooseLocationFragment.show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
                }
                break;
            case R.id.llBirthday:
                if (TextUtils.isEmpty(hzUserInfo.birthday)) {
                    ChooseBirthFragment chooseBirthFragment = new ChooseBirthFragment();
                    chooseBirthFragment.show(getChildFragmentManager(), ChooseBirthFragment.class.getSimpleName());
                } else {
                    ChooseBirthFragment chooseBirthFragment = ChooseBirthFragment.getInstance(hzUserInfo.birthday);
                    chooseBirthFragment.show(getChildFragmentManager(), ChooseBirthFragment.class.getSimpleName());
                }
                break;
            case R.id.llServiceArea:
                // Service area, price, phone and profile are left entirely to the host; without an
                // edit listener a tap on them does nothing.
                if (null != editUserInfoListener) {
                    editUserInfoListener.editServiceArea();
                }
                break;
            case R.id.llPrice:
                if (null != editUserInfoListener) {
                    editUserInfoListener.editPrice();
                }
                break;
            case R.id.llPhone:
                if (null != editUserInfoListener) {
                    editUserInfoListener.editPhone();
                }
                break;
            case R.id.llProfile:
                if (null != editUserInfoListener) {
                    editUserInfoListener.editProfile();
                }
                break;
            case R.id.tvSave:
                // Saving requires an avatar value containing "http" plus a non-empty nickname and
                // profile; if any check fails, a toast is shown instead of committing.
                if (hzUserInfo.avatar.contains("http") && !TextUtils.isEmpty(hzUserInfo.nick) && !TextUtils.isEmpty(hzUserInfo.profile)) {
                    if (null != commitUserInfoListener) {
                        commitUserInfoListener.commitInfo();
                    }
                } else {
                    ToastUtil.show(getActivity(), "请完善用户信息");
                }
                break;
        }
    }

    /**
     * Implemented by the host activity; setShowPhone and setDiscuss receive the status codes
     * chosen by the switch listeners in onViewCreated.
     */
    public interface EditUserInfoListener {
        void editNick();

        void editProfile();

        void editServiceArea();

        void editPrice();

        void editPhone();

        void setShowPhone(String status);

        void setDiscuss(String status);
    }

    /**
     * Called only from the save button, and only after the completeness check passes.
     */
    public interface CommitUserInfoListener {
        void commitInfo();
    }

}
