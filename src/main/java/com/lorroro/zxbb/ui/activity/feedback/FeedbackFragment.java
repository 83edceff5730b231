/*
 * Shows a feedback conversation in a reversed list, sends typed text or picked photos, and pulls
 * in older pages when the user drags down. All requests go through a FeedbackViewModel whose
 * result and error subjects are subscribed in bindViewModel. pageObs carries the id of the last
 * row of the newest loaded page, and its subscriber turns each id into a fetch. New messages are
 * inserted locally at adapter position 0 before they are uploaded, so an upload result only
 * redraws the list and picks a scroll position. The retry click and the upload handlers share
 * locationInfo and isRetry to decide where the list lands.
 */
package com.lorroro.zxbb.ui.activity.feedback;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FeedbackInfo;
import com.lorroro.zxbb.localalbum.common.StringUtils;
import com.lorroro.zxbb.ui.activity.publishAnswer.ChoosePhotoActivity;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.FeedbackViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.KeyboardChangeListener;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.imageCompressor.LGImgCompressor;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

//意见反馈界面,首次拉取最新的数据,下拉时加载更早的信息

public class FeedbackFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code given to the photo chooser launched from the picture button.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 555;

    //返回键
    @BindView(R.id.vh_iv_back)
    ImageView backView;
    //标题
    @BindView(R.id.vh_tv_title)
    TextView titleView;
    //发送消息列表
    @BindView(R.id.rvComment)
    HhzRecyclerView recyclerView;
    //编辑框
    @BindView(R.id.etEditComment)
    EditText editText;
    //发送按钮
    @BindView(R.id.tv_send)
    TextView sendView;
    //选取图片按钮
    @BindView(R.id.iv_pic)
    ImageView picView;
    //下拉刷新
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout swipeLayout;

    //适配器
    private FeedbackAdapter feedbackAdapter;
    //布局管理
    private LinearLayoutManager linearLayoutManager;
    //数据处理类
    private FeedbackViewModel feedbackViewModel;
    //位置信息,用于重试后恢复原来的滚动位置
    private Pair<Integer, Integer> locationInfo;
    //页面监听对象,里面存的是最后一个id,当一个新对象填入时立刻触发请求
    private PublishSubject<String> pageObs = PublishSubject.create();


    //是否已成功加载过数据,首次加载成功时清除本地多余数据
    private boolean isLoadDataSuccess = false;
    //是否已没有更多数据,"1"表示没有更多
    private String isOver = "0";
    //最后一个数据的ID
    private String lastId = "";
    //当前键盘监听类
    private KeyboardChangeListener keyboardChangeListener;
    //是否是重试模式
    private boolean isRetry;

    public static Fragment getInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_feedback;
    }

    //发送事件处理,添加一个本地对象到adapter,然后上传;超过300字时弹窗提示
    private View.OnClickListener sendListener = v -> {
        // The length is measured on the text after StringUtils.replaceBlank, while content keeps
        // the raw editor text, so the checked length and the sent length can differ.
        if (StringUtils.replaceBlank(editText.getText().toString()).length() <= 300) {
            FeedbackInfo feedbackInfo = new FeedbackInfo();
            // addtime is in whole seconds, for example 12,345,678 ms gives "12345".
            feedbackInfo.addtime = String.valueOf(System.currentTimeMillis() / 1000);
            feedbackInfo.uid = JApplication.getInstance().getCurrentUserUid();
            feedbackInfo.content = editText.getText().toString();
            feedbackInfo.user_info = JApplication.userDataInfo;
            // The item is inserted and announced at position 0 before the upload answers, so it
            // shows at once. The final false is the retry flag, which retryListener passes as
            // true.
            feedbackAdapter.insertItem(feedbackInfo);
            feedbackViewModel.uploadContent(feedbackInfo, Build.VERSION.RELEASE, 0, false);
            feedbackAdapter.notifyItemInserted(0);
            // Clearing the editor fires the text-change subscriber, which sets the send and
            // picture buttons again.
            editText.setText("");
            scrollToBottom();
        } else {
            // Over-long text stays in the editor; only a dismissible dialog is shown.
            AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("单条消息最多300个字哦。")
                    .setNegativeButton(R.string.i_know, (dialog, which) -> dialog.dismiss()).create();
            alertDialog.show();
        }
    };

    //重试事件处理,流程和发送事件一致
    private View.OnClickListener retryListener = v -> {
        // Reads the item's ProgressBar from the R.id.tag_item tag and its FeedbackInfo from the
        // plain tag; if either tag is missing, that step is skipped.
        v.setVisibility(View.INVISIBLE);
        //隐藏重试按钮,显示进度条
        ProgressBar progressBar = (ProgressBar) v.getTag(R.id.tag_item);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        FeedbackInfo info = (FeedbackInfo) v.getTag();
        //记录当前可见位置,重试后恢复
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        // The offset stays 0 when the first visible item has no view.
        int top = 0;
        View view = linearLayoutManager.findViewByPosition(firstVisibleItem);
        if (view != null)
            //保留偏移量,保证视觉上没有滑动
            top = recyclerView.getHeight() - view.getTop();
        // Stores one past the first visible position and the gap from that item's top to the
        // list's bottom. For example, height 1000 and top 300 at position 4 give (5, 700). The
        // upload handlers pass this pair to scrollToPositionWithOffset.
        locationInfo = new Pair<>(firstVisibleItem + 1, top);
        // An item with text is re-sent as type 0; any other item goes as type 1, the type
        // addPhotoResult uses for images.
        if (info != null) {
            //文本重试或图片重试
            if (!TextUtils.isEmpty(info.content))
                feedbackViewModel.uploadContent(info, Build.VERSION.RELEASE, 0, true);
            else feedbackViewModel.uploadContent(info, Build.VERSION.RELEASE, 1, true);
        }
    };

    //下拉加载更早的数据
    @Override
    public void onRefresh() {
        // Requests only while isOver is "0". While lastId is still empty, this asks for the first
        // page again.
        if ("0".equals(isOver)) {
            pageObs.onNext(lastId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //清除内存中的图片缓存
        HhzImageLoader.clearMemoryCaches();
        //初始化点击事件
        backView.setOnClickListener(v -> getActivity().finish());
        titleView.setText("意见反馈");
        sendView.setOnClickListener(sendListener);
        // The chooser is started for this fragment under REQUEST_CODE_ADD_PHOTO.
        picView.setOnClickListener(v -> ChoosePhotoActivity.LaunchChoosePhotoActivity
                (FeedbackFragment.this, 3, REQUEST_CODE_ADD_PHOTO, false, "feedback_activity"));
        // The send and picture buttons are never shown together. Non-blank text enables send and
        // hides the picture button; an empty result from replaceBlank does the reverse.
        RxTextView.textChanges(editText).subscribe(cs -> {
            String text = StringUtils.replaceBlank(cs.toString());
            if (text.length() > 0) {
                sendView.setEnabled(true);
                sendView.setVisibility(View.VISIBLE);
                picView.setEnabled(false);
                picView.setVisibility(View.INVISIBLE);
            } else {
                sendView.setEnabled(false);
                sendView.setVisibility(View.INVISIBLE);
                picView.setEnabled(true);
                picView.setVisibility(View.VISIBLE);
            }
        });
        swipeLayout.setOnRefreshListener(this);
        //设置加载样式颜色
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);

        //初始化recyclerview
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With a reversed layout, adapter position 0 sits at the bottom, so the newest item is
        // index 0 and scrollToBottom scrolls to 0.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives retryListener so that failed items can start the retry flow.
        feedbackAdapter = new FeedbackAdapter(getActivity(), retryListener);
        recyclerView.setAdapter(feedbackAdapter);
        // 绑定数据源
        bindViewModel();
        //拉取第一页数据
        feedbackViewModel.getFeedbackInfo(
                JApplication.getInstance().getCurrentUserToken(), "");
        //添加键盘监听
        keyboardChangeListener = new KeyboardChangeListener(getActivity());
        // Every time the keyboard opens, the list returns to item 0 so that the newest message
        // stays in view.
        keyboardChangeListener.setKeyBoardListener((isShow, keyboardHeight) -> {
            if (isShow)
                scrollToBottom();
        });
    }

    // 绑定数据源
    private void bindViewModel() {
        // Five subscriptions are made here: load errors, loaded pages, upload results, upload
        // errors and page requests. Only the first four are delivered on the main thread and bound
        // to the fragment lifecycle.
        feedbackViewModel = new FeedbackViewModel();
        // 请求错误处理
        feedbackViewModel.infoExcObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true, nothing more is done here. Otherwise the
                    // spinner stops, a toast asks the user to pull again, and "NONE" is pushed
                    // into pageObs, where its subscriber skips it.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        swipeLayout.setRefreshing(false);
                        ToastUtil.show(getActivity(), "加载失败，下拉重试");
                        pageObs.onNext("NONE");
                    }
                });
        // 初始化并显示数据列表
        feedbackViewModel.feedbackInfoObs.
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.bindToLifecycle()).
                subscribe(new CustomErrorAction<>(data -> {
                    //更新是否还有更多数据的标志
                    isOver = String.valueOf(data.getData().getIs_over());
                    //完成刷新动作
                    swipeLayout.setRefreshing(false);

                    if ("1".equals(isOver))
                        //没有更多数据了,禁用下拉刷新
                        swipeLayout.setEnabled(false);

                    // A null or empty page leaves lastId and the adapter unchanged.
                    if (data.getData().getRows() != null && data.getData().getRows().size() > 0) {
                        //首次加载到数据时,清除本地多余数据
                        if (!isLoadDataSuccess) {
                            feedbackAdapter.clearLocalUnnecessaryData();
                            isLoadDataSuccess = true;
                        }
                        //更新数据
                        feedbackAdapter.updateData(data.getData().getRows());
                        // lastId is empty only until the first non-empty page arrives, so only
                        // that page scrolls to the newest item; older pages keep the current
                        // position.
                        if ("".equals(lastId))
                            scrollToBottom();
                        // The last row of each page becomes the cursor for the next pull. For
                        // example, a page of 3 rows reads index 2.
                        int len = data.getData().getRows().size();
                        lastId = data.getData().getRows().get(len - 1).id;
                    }

                }, CustomErrorAction.recordError(throwable -> feedbackViewModel.infoExcObs.onNext(throwable))));

        //上传数据处理
        feedbackViewModel.uploadContentObs.
                observeOn(AndroidSchedulers.mainThread()).
                compose(this.bindToLifecycle()).
                subscribe(new CustomErrorAction<>(data -> {
                    // Any upload answer redraws the whole list, because the item was inserted
                    // before the upload started.
                    feedbackAdapter.notifyDataSetChanged();
                    // A result whose data equals "is_retry" returns the list to the position saved
                    // by retryListener; any other result jumps to the newest item.
                    if (TextUtils.equals(data.getData(), "is_retry")) {
                        //重试请求结果
                        isRetry = true;
                        linearLayoutManager.scrollToPositionWithOffset(locationInfo.first, locationInfo.second);
                    } else {
                        isRetry = false;
                        scrollToBottom();
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    // Errors reaching this subscriber are paired with the isRetry value left by
                    // the last successful upload, and that value picks the scroll below.
                    feedbackViewModel.uploadContentExcObs.onNext(new Pair<>(isRetry, throwable));
                })));
        //上传数据错误处理
        feedbackViewModel.uploadContentExcObs.
                observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).
                subscribe(booleanThrowablePair -> {
                    feedbackAdapter.notifyDataSetChanged();
                    // true restores locationInfo, which only retryListener sets.
                    if (booleanThrowablePair.first)
                        linearLayoutManager.scrollToPositionWithOffset(locationInfo.first, locationInfo.second);
                    else scrollToBottom();
                });
        //页面刷新监听处理
        pageObs.subscribe(last_id -> {
            //"NONE"表示加载失败后的占位,不发起请求
            if (!"NONE".equals(last_id)) {
                //正常刷新,直接走刷新动作
                feedbackViewModel.getFeedbackInfo(
                        JApplication.getInstance().getCurrentUserToken(), last_id);
            }
        });

    }

    //滚动到底部
    private void scrollToBottom() {
        // Position 0 is the newest item; in the reversed layout it sits at the bottom.
        linearLayoutManager.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard listener goes with the view; onViewCreated creates a new one.
        keyboardChangeListener.destroy();
    }

    /**
     * Maps each picked image's file URI string to its pending item, so the compressor callback can
     * find the item from the source path it reports.
     */
    private Map<String, FeedbackInfo> feedbackInfoMap = new HashMap<>();

    //添加图片后逐张压缩并上传
    public void addPhotoResult(Intent data) {
        // Each path becomes its own sending item, inserted before compression starts; the map key
        // built from Uri.fromFile is the same string that is passed to starCompress.
        ArrayList<String> list = data.getStringArrayListExtra("result_data_photolist");
        for (String uploadImgPath : list) {
            //处理编辑对象
            FeedbackInfo feedbackInfo = new FeedbackInfo();
            feedbackInfo.addtime = String.valueOf(System.currentTimeMillis() / 1000);
            feedbackInfo.uid = JApplication.getInstance().getCurrentUserUid();
            feedbackInfo.user_info = JApplication.userDataInfo;
            feedbackInfo.isSending = true;
            //需要加一个原始本地链接
            feedbackInfo.originalPic = uploadImgPath;
            //记录对象
            feedbackInfoMap.put(Uri.fromFile(new File(uploadImgPath)).toString(), feedbackInfo);
            feedbackAdapter.insertItem(feedbackInfo);
            scrollToBottom();
            // inJustDecodeBounds fills only outWidth and outHeight without decoding pixels; those
            // sizes are passed to the compressor.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uploadImgPath, options);

            LGImgCompressor.getInstance(getActivity()).withListener(new LGImgCompressor.CompressListener() {
                @Override
                public void onCompressStart() {

                }

                @Override
                public void onCompressEnd(LGImgCompressor.CompressResult imageOutPath) {
                    //设置数据对象
                    UploadImgResultInfo info = new UploadImgResultInfo();
                    info.imgPath = imageOutPath.getOutPath();
                    // The lookup finds the item only when getSrcPath equals the URI string that
                    // was given to starCompress.
                    feedbackInfoMap.get(imageOutPath.getSrcPath()).localImageInfo = info;
                    //更新任务
                    feedbackViewModel.uploadContent(feedbackInfoMap.get(imageOutPath.getSrcPath()),
                            Build.VERSION.RELEASE, 1, false);
                }
            }).starCompress(Uri.fromFile(new File(uploadImgPath)).toString(), options.outWidth, options.outHeight, 4096, 0);
        }
        // A single full refresh after the loop covers every item inserted above.
        feedbackAdapter.notifyDataSetChanged();

    }
}
