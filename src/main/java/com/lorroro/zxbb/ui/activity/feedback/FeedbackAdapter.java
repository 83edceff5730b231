/*
 * Chat-style feedback list that picks a user or service layout per item and marks which items
 * start a new day. updateData and insertItem add items and then set each item's isShowTime by
 * comparing its day with lastTime. New items go in at index 0. clearLocalUnnecessaryData trims the
 * list to failed items only.
 */
package com.lorroro.zxbb.ui.activity.feedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.FeedbackInfo;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackAdapter extends BaseMultipleItemAdapter {

    /**
     * Negative types kept apart from the base content type that getItemViewType replaces.
     */
    public static final int USER = -1;
    public static final int SERVICE = -2;

    private List<FeedbackInfo> dataList = new ArrayList<>();
    private View.OnClickListener retryListener;

    /**
     * Holds the last day compared, as a yyyyMMdd number. Later days therefore compare greater.
     */
    private Long lastTime = 0L;

    public FeedbackAdapter(Context context,View.OnClickListener retryListener) {
        super(context);
        this.retryListener = retryListener;
    }
    /**
     * 更新列表数据 保证时间显示逻辑正常
     */
    public void updateData(List<FeedbackInfo> rows){
        // Even when rows is null, every item is re-marked and the list is refreshed.
        if (rows != null) dataList.addAll(rows);
        findOutShowTimeItem(true);
        notifyDataSetChanged();
    }

    /**
     * 插入一条新的数据 保证时间显示逻辑正常
     */
    public void insertItem(FeedbackInfo info){
        if (dataList.size() == 0){
            lastTime = 0L;
        }else {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Sets lastTime to the current head's day, so that only the new head needs comparing.
            // insertItem makes no notify call, so the refresh is left to the caller.
            Date date = new Date(Long.valueOf(dataList.get(0).addtime  + "000"));
            lastTime = Long.parseLong(format.format(date));
        }
        dataList.add(0,info);
        findOutShowTimeItem(false);
    }


    /**
     * 重试前清除本地性数据
     */
    public void clearLocalUnnecessaryData(){
        // Only items flagged isFailed survive. Nothing is announced to the RecyclerView here.
        List<FeedbackInfo> newList = Stream.of(dataList).filter(feedbackInfo -> feedbackInfo.isFailed).collect(Collectors.toList());
        dataList.clear();
        dataList.addAll(newList);
    }

    /**
     * 预处理时间分组显示item
     * @param all 是否全部数据
     */
    private void findOutShowTimeItem(boolean all){
        // A full pass resets lastTime and walks from the last index to 0. The first item visited
        // always shows its time.
        if(all){
            lastTime = 0L;
            for (int i = dataList.size() -1;i >= 0 ;i--){
                dataList.get(i).isShowTime = findShowDateItem(dataList.get(i).addtime);
            }
        }else {
            dataList.get(0).isShowTime = findShowDateItem(dataList.get(0).addtime);
        }
    }

    private boolean findShowDateItem(String addTime){
        boolean isAdd = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // addtime is read as seconds. Appending "000" turns it into milliseconds, for example
        // "1500" becomes 1500000. A non-numeric value throws NumberFormatException.
        Date date = new Date(Long.valueOf(addTime + "000"));
        long time = Long.parseLong(format.format(date));
        if (time > lastTime){
            lastTime = time;
            isAdd = true;
        }else {
            lastTime = time;
            isAdd = false;
        }
        return isAdd;
    }


    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only when the base returns 9998 is the type replaced. The choice then rests on whether
        // the item's owner uid equals the current user's.
        if (type == 9998){
            String uid = JApplication.getInstance().getCurrentUserUid();
            if (uid.equals(dataList.get(position).user_info.uid)){
                type = USER;
            }else {
                type = SERVICE;
            }
        }
        return  type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == USER){
            // Only user rows get the retry listener. Service rows receive null.
            return new FeedbackItemViewHolder(mLayoutInflater.inflate(R.layout.item_feedback_user,parent,false),true,retryListener);
        }else {
            return new FeedbackItemViewHolder(mLayoutInflater.inflate(R.layout.item_feedback_service,parent,false),false,null);
        }
    }

    @Override
    public int getContentItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackInfo info = dataList.get(position);
        if (holder instanceof FeedbackItemViewHolder){
            boolean isUnRead = false;
            // True only for the row at the last adapter position, getItemCount() - 1.
            if (position == getItemCount() -1){
                isUnRead = true;
            }
            ((FeedbackItemViewHolder)holder).initViewHolder(info,isUnRead);
        }
    }
}
