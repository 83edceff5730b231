/*
 * Dialog fragment that previews the item being shared and offers a horizontal row of share
 * channels. newInstance packs the object type, id and ShareInfoChangeable into the arguments, and
 * onCreate reads them back. onCreateView binds the views, then switchView chooses a preview block
 * by objType ("0" image, "1" article, "2" answer) and fills the channel list from whichever
 * channel beans are non-null. Tapping a channel runs ChoiceShareListener, which maps the tapped
 * view's tag to a channel index for ShareChangeableUtil.showShareBoard and then dismisses the
 * dialog.
 */
package com.lorroro.zxbb.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ShareBean;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.adapter.ShareSuccessAdapter;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends RxDialogFragment {

	/**
	 * Argument keys written by newInstance and read by onCreate; both sides must use the same key.
	 */
	public static final String OBJ_TYPE = "obj_type";
	public static final String OBJ_SHARE = "obj_share";
	public static final String OBJ_ID = "obj_id";

	/**
	 * These fields stay package-visible because the generated binder assigns them directly. They
	 * are null until ButterKnife.bind runs in onCreateView.
	 */
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_content)
	TextView tvContent;
	@BindView(R.id.rl_answer)
	LinearLayout rlAnswer;
	@BindView(R.id.iv_photo)
	HhzImageView ivPhoto;
	@BindView(R.id.rl_image)
	RelativeLayout rlImage;
	@BindView(R.id.iv_article)
	HhzImageView ivArticle;
	@BindView(R.id.tv_article)
	TextView tvArticle;
	@BindView(R.id.rl_article)
	LinearLayout rlArticle;
	@BindView(R.id.rl_share)
	HhzRecyclerView rlShare;

	String objId = "";
	/**
	 * The empty default matches no case in switchView, so with no arguments the preview blocks
	 * keep their layout visibility.
	 */
	String objType = "";
	/**
	 * Receives the channel beans in the order wechat, wechat_moments, weibo, qq; that order
	 * becomes the left-to-right order of the share row.
	 */
	List<ShareBean> mList = new ArrayList<>();
	ShareSuccessAdapter mAdapter;
	/**
	 * Restored from the arguments as a Parcelable. switchView writes each channel bean's type and
	 * the context onto this object before the listener passes it on.
	 */
	ShareInfoChangeable shareInfoChangeable;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	/**
	 * Putting the values in the arguments rather than in fields lets the framework restore them
	 * when the fragment is recreated.
	 */
	public static ShareDialog newInstance(String objType, String objId, ShareInfoChangeable shareInfoChangeable) {
		Bundle args = new Bundle();
		args.putParcelable(OBJ_SHARE, shareInfoChangeable);
		args.putString(OBJ_ID, objId);
		args.putString(OBJ_TYPE, objType);
		ShareDialog fragment = new ShareDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fragments built without newInstance have no arguments, so the fields keep their
		// defaults.
		if (getArguments() != null) {
			objId = getArguments().getString(OBJ_ID);
			objType = getArguments().getString(OBJ_TYPE);
			shareInfoChangeable = getArguments().getParcelable(OBJ_SHARE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, when the dialog window exists. Wrap-content sizing makes the
		// dialog fit its inflated content.
		Window window = getDialog().getWindow();
		window.getAttributes();
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title feature has to be requested before the dialog window receives content, so it
		// happens here, before the view is returned.
		this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getDialog().setCanceledOnTouchOutside(true);
		View view = inflater.inflate(R.layout.fragment_share_success, null);
		// Binding has to come before switchView, which uses the bound views.
		ButterKnife.bind(this, view);
		initViewModel();
		switchView();
		return view;
	}

	private void switchView() {
		// For example, objType "1" shows only rlArticle. It loads the cover into ivArticle and
		// sets tvArticle only when cover_img is non-empty, so a missing cover also leaves the
		// title unset. Case "2" sets title and description whenever display exists.
		switch (objType) {
			case "0":
				rlImage.setVisibility(View.VISIBLE);
				rlArticle.setVisibility(View.GONE);
				rlAnswer.setVisibility(View.GONE);
				if (shareInfoChangeable.display != null && !TextUtils.isEmpty(shareInfoChangeable.display.cover_img)) {
					HhzImageLoader.loadImageUrlTo(ivPhoto, shareInfoChangeable.display.cover_img);
				}
				break;
			case "1":
				rlImage.setVisibility(View.GONE);
				rlArticle.setVisibility(View.VISIBLE);
				rlAnswer.setVisibility(View.GONE);
				if (shareInfoChangeable.display != null && !TextUtils.isEmpty(shareInfoChangeable.display.cover_img)) {
					HhzImageLoader.loadImageUrlTo(ivArticle, shareInfoChangeable.display.cover_img);
					tvArticle.setText(shareInfoChangeable.display.title);
				}
				break;
			case "2":
				rlImage.setVisibility(View.GONE);
				rlArticle.setVisibility(View.GONE);
				rlAnswer.setVisibility(View.VISIBLE);
				if (shareInfoChangeable.display != null) {
					tvTitle.setText(shareInfoChangeable.display.title);
					tvContent.setText(shareInfoChangeable.display.desc);
				}
				break;
		}
		// The type string tagged on each bean is the value ChoiceShareListener switches on. If
		// every channel bean is null, the list stays empty and the row shows nothing.
		if (shareInfoChangeable.wechat != null) {
			shareInfoChangeable.wechat.type = "wechat";
			mList.add(shareInfoChangeable.wechat);
		}

		if (shareInfoChangeable.wechat_moments != null) {
			shareInfoChangeable.wechat_moments.type = "wechat_moments";
			mList.add(shareInfoChangeable.wechat_moments);
		}

		if (shareInfoChangeable.weibo != null) {
			shareInfoChangeable.weibo.type = "weibo";
			mList.add(shareInfoChangeable.weibo);
		}
		// Stores the dialog's context on the share info that is later handed to
		// ShareChangeableUtil.
		shareInfoChangeable.context = getContext();
		if (shareInfoChangeable.qq != null) {
			shareInfoChangeable.qq.type = "qq";
			mList.add(shareInfoChangeable.qq);
		}
		// A horizontal LinearLayoutManager turns the RecyclerView into a single scrolling row of
		// channels.
		LinearLayoutManager lyManager = new LinearLayoutManager(getContext());
		lyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rlShare.setLayoutManager(lyManager);
		// The listener expects each clicked view to carry its channel's type string under the
		// R.id.iv_tag tag.
		mAdapter = new ShareSuccessAdapter(getContext(), mList, new ChoiceShareListener());
		rlShare.setAdapter(mAdapter);
	}

	private void initViewModel() {
	}

	/**
	 * Maps the channel tag to the index given to showShareBoard: wechat 0, wechat_moments 1, weibo
	 * 2, qq 3. Any other tag matches no case, so nothing is shared and the dialog stays open.
	 */
	public class ChoiceShareListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			String type = (String) v.getTag(R.id.iv_tag);
			switch (type) {
				case "wechat":
					ShareChangeableUtil.showShareBoard(shareInfoChangeable, 0);
					// The dialog is dismissed only after the share board has been requested.
					ShareDialog.this.dismiss();
					break;
				case "wechat_moments":
					ShareChangeableUtil.showShareBoard(shareInfoChangeable, 1);
					ShareDialog.this.dismiss();
					break;
				case "weibo":
					ShareChangeableUtil.showShareBoard(shareInfoChangeable, 2);
					ShareDialog.this.dismiss();
					break;
				case "qq":
					ShareChangeableUtil.showShareBoard(shareInfoChangeable, 3);
					ShareDialog.this.dismiss();
					break;
			}
		}
	}

}
