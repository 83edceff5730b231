/*
 * RecyclerView adapter that shows a list of BannerQuestion items as topic cards, followed by a
 * footer row. The constructor keeps the caller's list, getContentItemCount sizes the content from
 * it, and onBindViewHolder reads items by position.
 */
package com.lorroro.zxbb.ui.activity.example.userFollow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.List;

public class UserFollowAdapter extends BaseMultipleItemAdapter{

	private List<BannerQuestion> rowsList;

	public UserFollowAdapter(Context context, List<BannerQuestion> list) {
		super(context);
		// The list is kept by reference, so later changes by the caller show up after a notify.
		this.rowsList = list;
		// The inherited bottom count is set to one, matching the single footer from
		// onCreateBottomView.
		this.mBottomCount = 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
		return null;
	}

	@Override
	public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
		// Every content row, whatever its viewType, uses the topic card layout and
		// DiscoveryTopicViewHolder.
		return new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic,parent,false));
	}

	@Override
	public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
		return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer,parent,false));
	}

	@Override
	public int getContentItemCount() {
		// A null list throws here.
		return rowsList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The type check skips the footer holder. For content rows the position is used directly
		// as the index into rowsList.
		if (holder instanceof DiscoveryTopicViewHolder) {
			BannerQuestion question = rowsList.get(position);
			DiscoveryTopicViewHolder discoveryTopicViewHolder = (DiscoveryTopicViewHolder)holder;
			discoveryTopicViewHolder.setTopicInfo(question,false);
		}
	}

	/**
	 * Binds the example card views and hides three of them once, when the holder is built.
	 */
	static class ContentViewHolder extends RecyclerView.ViewHolder{

		@BindView(R.id.example_title)				TextView	      	titleTextView;
		@BindView(R.id.layout)						View	      		baseView;
		@BindView(R.id.name1)						TextView	      	followTextView;
		@BindView(R.id.example_praise_num)			TextView	      	followNumTextView;
		@BindView(R.id.example_answer_num)			TextView	      	answerNumTextView;
		@BindView(R.id.example_date)				TextView	      	dataTextView;
		@BindView(R.id.v3)							View	      		v;
		@BindView(R.id.tv3)							TextView	      	tv3;

		ContentViewHolder(View itemView) {
			super(itemView);
			// Binding must come first, because the fields stay null until ButterKnife fills them.
			ButterKnife.bind(this,itemView);
			v.setVisibility(View.GONE);
			tv3.setVisibility(View.GONE);
			dataTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * The footer holder has no data to bind.
	 */
	static class BottomViewHolder extends RecyclerView.ViewHolder {

		BottomViewHolder(View itemView) {
			super(itemView);
		}
	}
}
