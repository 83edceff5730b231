/*
 * Screen for choosing one tag of a given kind (buy way, brand or product), either by picking from
 * a list or by typing. When it starts, a view model fetches default tags for the kind, and those
 * are shown after the saved search history. Typing asks the view model for matching tags, which
 * replace the list. Clearing the text brings back the defaults. Picking a list item, or tapping
 * the add row, saves the tag to history kept in shared preferences, posts a TagSearchEvent on
 * EventBus with the kind and tag, and closes the screen.
 */
package com.lorroro.zxbb.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.bean.TagClickImageEntity;
import com.lorroro.zxbb.ui.eventbus.TagSearchEvent;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.TagsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.TitanicTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class MutiSearchTagActivity extends BaseActivity {
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.frame_edit)
    RelativeLayout frameEdit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.loading_tv)
    TitanicTextView loadingTv;
    @BindView(R.id.base_layout)
    FrameLayout baseLayout;


    /**
     * Intent extra key for the tag kind. onCreate copies it into mType.
     */
    private static final String PARAM_TYPE = "type";
    /**
     * The adapter holds this same list instance, so any change here followed by
     * notifyDataSetChanged updates the rows on screen.
     */
    private List<String> mData = new ArrayList<>();
    private TagAdapter mAdapter;
    /**
     * Search history with the most recent tag first. It is stored in preferences as the list's
     * toString form.
     */
    private ArrayList<String> searchedTag = new ArrayList<>();//搜索记录的list
    /**
     * Latest text in the search box, set on every text change. afterTextChanged and the add click
     * read it.
     */
    private String temp;
    /**
     * Saved history followed by the server's default tags. It is copied back into mData whenever
     * the search box becomes empty.
     */
    private List<String> mDefaultData = new ArrayList<>();
    private String mType ="buyway";//用于区分什么标签 品牌？物品？购买方式
    /**
     * Preference key for this kind's history. It stays null when settled data is missing or mType
     * matches none of the three switch cases.
     */
    private String mSearchHistory;
    private TagsViewModel tagsViewModel;

    /**
     * Besides the tag kind, it stores the caller's simple class name under "pre_page" in the
     * intent.
     */
    public static void LaunchActivity(Context context, String type) {
        Intent intent = new Intent(context, MutiSearchTagActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Intent intent = getIntent();
        // If the extra is absent, mType keeps its default of "buyway".
        if (intent.hasExtra(PARAM_TYPE)) {
            mType = intent.getStringExtra(PARAM_TYPE);
        }
        // Binding must come after setContentView, because the views it looks up come from that
        // layout.
        ButterKnife.bind(this);
        initView();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }


    private void initView() {
        loading();
        tvCancel.setText("取消");
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        //得到焦点时取消键出现
        etSearch.setOnFocusChangeListener(focusChange);
        // The trimmed row text is saved to history and sent with the current kind, then the screen
        // closes.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            dealSearchHistory(mData.get(position).trim(), 1);
            EventBus.getDefault().post(new TagSearchEvent(mType, mData.get(position).trim()));
            finish();
        });

        AppInfo mSettledData = JApplication.getInstance().getSettledData();
        // Without settled data, the title, hint and history key are all left unset. The default
        // tag request still runs.
        if (mSettledData != null && mSettledData.getSearchDefault() != null) {
            switch (mType) {
                case "buyway":
                    vhTvTitle.setText("购买方式");
                    mSearchHistory = "search_history_buyway";
                    etSearch.setHint(mSettledData.getSearchDefault().getTagPhoto_buyway());
                    break;
                case "brand":
                    vhTvTitle.setText("品牌");
                    mSearchHistory = "search_history_brand";
                    etSearch.setHint(mSettledData.getSearchDefault().getTagPhoto_brand());
                    break;
                case "product":
                    vhTvTitle.setText("物品");
                    mSearchHistory = "search_history_product";
                    etSearch.setHint(mSettledData.getSearchDefault().getTagPhoto_product());
                    break;
            }
        }
        mAdapter = new TagAdapter(context, mData);
        listview.setAdapter(mAdapter);
        // The subscribers must exist before getTagDefault fires, or its result would have no
        // observer to fill the list.
        bindViewModel();
        tagsViewModel.getTagDefault(mType);
    }

    private void bindViewModel() {
        tagsViewModel = new TagsViewModel();
        // Replaces the whole list with the tags that match the typed keyword. Errors go to
        // toastExceptionObs. bindToLifecycle ties the subscription to the activity's lifecycle.
        tagsViewModel.getAssociationResultObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ApiModel data= (ApiModel) o;
                    mData.clear();
                    mData.addAll(((TagClickImageEntity) data.data).getTags());
                    mAdapter.notifyDataSetChanged();
                }, CustomErrorAction.recordError(o -> tagsViewModel.toastExceptionObs.onNext(o))));

        tagsViewModel.getTagDefaultObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ApiModel data= (ApiModel) o;
                    // Loading history first means saved tags appear above the server defaults in
                    // mDefaultData. This handler appends rather than clears, so mData gets
                    // whatever the defaults now hold.
                    initSearchHistory();
                    mDefaultData.addAll(((TagClickImageEntity) data.data).getTags());
                    mData.addAll(mDefaultData);
                    mAdapter.notifyDataSetChanged();
                    Logger.t(context.getClass().getSimpleName()).e(mData.toString());
                    loadComplete();
                }, CustomErrorAction.recordError(o -> tagsViewModel.toastExceptionObs.onNext(o))));

        // Receives errors from both requests. If ReLoginUtils.LaunchLogin returns false, the
        // message is shown as a toast. Either way the loading state ends.
        tagsViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, MutiSearchTagActivity.this)) {
                        ToastUtil.show(MutiSearchTagActivity.this, exc.getMessage());
                    }
                    loadComplete();
                });

    }


    /**
     * Handles only the keyboard's search action. It hides the keyboard and returns true to consume
     * the event, even for blank input. Any other action returns false, so default handling
     * applies.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            String keyword = v.getText().toString().trim();
            if (keyword.length() == 0) {
                ToastUtil.show(context, "请输入搜索内容");
                return true;
            } else {
                request(keyword);
            }
            return true;
        }
        return false;
    };

    /**
     * Maps the kind to the type code sent with the keyword: "buyway" gives "2", "product" gives
     * "3", and "brand" or an unknown kind gives the empty string.
     */
    private void request(String keyword) {
        String s_type="";
        switch (mType) {
            case "buyway":
                s_type="2";
                break;
            case "brand":
                s_type="";
                break;
            case "product":
                s_type="3";
                break;
        }

        tagsViewModel.getAssociationResult(keyword,s_type);
    }


    /**
     * 处理搜索记录
     *
     * @param action 1：添加  2：删除
     */
    private void dealSearchHistory(String tag, int action) {
        // Only the first equal entry is removed, so a tag is never listed twice after being added
        // again.
        for (int i = 0; i < searchedTag.size(); i++) {
            if (tag.trim().equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                break;
            }

        }

        // Any action other than 1 only removes the tag. For example, with history [a, b, c],
        // adding "b" gives [b, a, c], and action 2 for "b" gives [a, c].
        if (action == 1) {
            searchedTag.add(0, tag.trim());
        }

        // Stores the list's toString, for example "[b, a, c]". initSearchHistory parses this
        // format back.
        SharedPrefenceUtil.insertString(this, mSearchHistory, searchedTag.toString());

    }


    /**
     * The cancel button shows only while the search box has focus.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // temp records the text before any trimming below, so the text set by that trimming
            // triggers a second run that brings temp up to date.
            temp = String.valueOf(s);
            if (s.length() == 0) {
                ivClear.setVisibility(View.GONE);
            } else {
                ivClear.setVisibility(View.VISIBLE);
                // Text longer than 15 characters is cut to its first 15, with the cursor at the
                // end. Pasting 20 characters keeps characters 0 to 14 and shows the size toast.
                if (s.length() > 15) {
                    etSearch.setText(s.subSequence(0, 15));
                    etSearch.setSelection(15);
                    ToastUtil.show(MutiSearchTagActivity.this, R.string.tag_size);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each non-empty change sends a new association request and shows an add row for the
            // typed text. An empty box restores the history-plus-defaults list.
            if (s.length() > 0) {
                request(temp);
                tvAdd.setText("  点击添加：" + temp);
                tvAdd.setVisibility(View.VISIBLE);
            } else {
                tvAdd.setVisibility(View.GONE);
                mData.clear();
                mData.addAll(mDefaultData);
                mAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Shows one TextView row per string, inflated from R.layout.textview_. Item ids are simply the
     * positions.
     */
    public class TagAdapter extends BaseAdapter {

        private Context mContext;
        private List<String> mData;

        /**
         * The list is kept by reference, not copied, so it follows the activity's mData.
         */
        public TagAdapter(Context context, List<String> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row reuses the holder stored in its tag, which avoids another inflate and
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.textview_, null);
                holder = new ViewHolder();
                holder.iv_tag = (TextView) convertView.findViewById(R.id.iv_tag);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.iv_tag.setText(mData.get(position));
            return convertView;
        }

        private class ViewHolder {
            TextView iv_tag;
        }
    }

    /**
     * Reads the saved history for this kind into searchedTag and appends it to mDefaultData. It
     * does nothing when the key is null or nothing is stored.
     */
    private void initSearchHistory() {
        if (mSearchHistory != null) {

            String tempHistory = SharedPrefenceUtil.getString(this, mSearchHistory, null);
            if (!TextUtils.isEmpty(tempHistory)) {
                Logger.t(context.getClass().getSimpleName()).e(tempHistory);
                // The first and last characters (the brackets) are dropped and the rest is split
                // on commas. "[b, a]" becomes "b, a", then the trimmed items "b" and "a".
                String[] temps = tempHistory.substring(1, tempHistory.length() - 1).split(",");
                for (String temp : temps) {
                    searchedTag.add(temp.trim());
                }
                mDefaultData.addAll(searchedTag);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @OnClick({R.id.iv_clear, R.id.tv_cancel,R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // An empty or blank search box makes the add click do nothing.
                if (temp == null || temp.trim().length() == 0) {
                    break;
                }
                // History gets the trimmed text, while the event carries temp as typed.
                dealSearchHistory(temp.trim(), 1);
                EventBus.getDefault().post(new TagSearchEvent(mType, temp));
                finish();
                break;
            // Clearing focus fires focusChange, which hides the cancel button itself.
            case R.id.tv_cancel:
                InputMethodUtil.hide(etSearch);
                ivClear.setVisibility(View.GONE);
                etSearch.clearFocus();
                break;
            // Setting empty text runs the text watcher, which hides the clear icon and the add row
            // and restores the default list.
            case R.id.iv_clear:
                etSearch.setText("");
                InputMethodUtil.hide(etSearch);
                etSearch.clearFocus();
                break;
        }
    }


}
