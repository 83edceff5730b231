/*
 * Adapts a list of MsgNumBean answers to a RecyclerView of talk rows plus one footer row, built on
 * the base adapter's content and bottom sections. Each row shows the author's avatar, nick and
 * type sign, the shared question title, the content, the like and comment counts, and the answer
 * time. The bean is stored as a tag on the row container so that the holder's click handler can
 * open the answer screen for it. No header view is created.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.TimeUtil;

import java.util.List;

public class MsgItemAdapter extends BaseMultipleItemAdapter {
    private String mQuestionTitle;
    private List<MsgNumData.MsgNumBean> mData;

    public MsgItemAdapter(Context context, List<MsgNumData.MsgNumBean> msgNumData, String title) {
        super(context);
        mQuestionTitle = title;
        // Asks the base adapter for one footer row after the content.
        mBottomCount = 1;
        mData = msgNumData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only talk rows are filled, and position is used directly as the index into mData. The
        // footer holder falls through with nothing to bind.
        if (holder instanceof TalkHolder) {
            initHolderData((TalkHolder) holder, mData.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // Returns null because this list has no header.
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new TalkHolder(mLayoutInflater.inflate(R.layout.subitem_msg, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }


    @Override
    public int getContentItemCount() {
        // Counts content rows only; the footer is accounted for by mBottomCount.
        return mData.size();
    }

    private void initHolderData(TalkHolder holder, MsgNumData.MsgNumBean info) {
        // The tag is the only link between the row and its bean; onClick reads it back.
        holder.mRelaLayout.setTag(R.id.iv_tag, info);
        HhzImageLoader.loadImageUrlTo(holder.mIvUIcon, info.user.avatar);
        holder.mTvName.setText(info.user.nick);
        holder.mTvTitle.setText(mQuestionTitle);

        DialogUtil.initUserSignNoAction(holder.mTvName, info.user.type);

        holder.mTvContent.setText(info.content);
        setText(holder.mTvPraise, 1, info.counter.like);
        setText(holder.mTvComm, 2, info.counter.comment);
        // The formatted add time is followed by the suffix " 回答".
        holder.mTvTime.setText(TimeUtil.getStandardDate(info.addtime) + " 回答");
    }

    /**
     * 设置赞和评论的显示
     */
    private void setText(TextView tv, int type, int num) {
        // Type 1 gives the like label and any other type gives the comment label; for example type
        // 2 with num 5 shows "评论 5".
        if (type == 1) {
            tv.setText("赞 " + num);
        } else {
            tv.setText("评论 " + num);
        }
    }

    static class TalkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela_layout)
        RelativeLayout mRelaLayout;
        @BindView(R.id.iv_uicon)
        HhzImageView mIvUIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;
        @BindView(R.id.tv_comm)
        TextView mTvComm;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        @OnClick({R.id.rela_layout})
        public void onClick(View view) {
            // The bean comes from the tag set in initHolderData. Both branches open the answer
            // screen for bean.answer_id with the same arguments.
            MsgNumData.MsgNumBean bean = (MsgNumData.MsgNumBean) view.getTag(R.id.iv_tag);
            switch (view.getId()) {
                case R.id.rela_layout:
                    AnswerActivity.LaunchAnswerActivity(view.getContext(), bean.answer_id, "message", "answer_id" + bean.answer_id);
                    break;

                default:
                    AnswerActivity.LaunchAnswerActivity(view.getContext(), bean.answer_id, "message", "answer_id" + bean.answer_id);
                    break;
            }
        }

        TalkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * The footer holder has no bound fields, so its bind call finds nothing to set.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
