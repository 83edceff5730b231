/*
 * Avatar step of a registration flow: it shows a chosen picture and passes its path to the hosting
 * activity. The Next button starts disabled. Tapping the upload area launches the photo wall with
 * request code 0 and the tag "avatar". When changeAvatarResult is called, the fragment loads the
 * image from a fixed file path and enables Next. Next forwards that path, or null if no image was
 * set, to the listener.
 */
package com.lorroro.zxbb.ui.activity.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.DialogUtil;

public class SetUserAvatarFragment extends BaseLifeCycleSupportFragment {
	@BindView(R.id.ivAvatar)
	HhzImageView ivAvatar;
	@BindView(R.id.tvNext)
	TextView tvNext;

	public static SetUserAvatarFragment newInstance() {
		SetUserAvatarFragment fragment = new SetUserAvatarFragment();
		return fragment;
	}

	SetUserInfoListener setUserInfoListener;
	/**
	 * Stays null until changeAvatarResult runs, so Next cannot send a path before an image has
	 * been loaded.
	 */
	String avatar = null;

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_set_user_avatar;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Next stays disabled until changeAvatarResult enables it.
		DialogUtil.setBtnStatus(tvNext, false);
	}

	@OnClick({R.id.ivBack, R.id.rlUploadAvatar, R.id.tvNext})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				getActivity().onBackPressed();
				break;
			case R.id.rlUploadAvatar:
				PhotoWallActivity.LaunchActivityForResult(this, 0, "avatar");
				break;
			case R.id.tvNext:
				// The listener is null when the host activity does not implement
				// SetUserInfoListener, or after detach; the click then does nothing.
				if (setUserInfoListener != null) {
					setUserInfoListener.setAvatar(avatar);
				}
				break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof SetUserInfoListener)
			setUserInfoListener = (SetUserInfoListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		setUserInfoListener = null;
	}

	public void changeAvatarResult() {
		//换头像成功刷新页面
		HhzImageLoader.clearMemoryCaches();
		avatar = Constant.FILE_PATH + "/avatar";
		HhzImageLoader.loadImagePathTo(ivAvatar, avatar, true);
        DialogUtil.setBtnStatus(tvNext, true);
	}
}
