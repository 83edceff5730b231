/*
 * Feeds a RecyclerView with search results for a keyword: a filter bar, one row per article and a
 * footer, or an empty-state header when there are no articles. The base adapter supplies the row
 * type, and this class refines it so the first content row becomes the filter bar. The article
 * list and both listeners are held by reference, and setKeyword changes the keyword used by rows
 * bound afterwards. Header and footer counts are reset inside getContentItemCount, so they follow
 * the list's current size each time it is queried.
 */
package com.lorroro.zxbb.ui.activity.search.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.search.viewHolder.SearchGuideViewHolder;
import com.lorroro.zxbb.ui.activity.search.viewHolder.ShowEmptyViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.SearchArticleTogether;

import java.util.List;

public class SearchGuideAdapter extends BaseMultipleItemAdapter {
	private List<SearchArticleTogether> articleTogethers;
	private String keyword;
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public SearchGuideAdapter(Context context, List<SearchArticleTogether> articleTogethers, String keyword, View.OnClickListener onClickListener, View.OnClickListener onFilterClickLitener) {
		super(context);
		this.articleTogethers = articleTogethers;
		this.onClickListener = onClickListener;
		this.onFilterClickLitener = onFilterClickLitener;
		this.keyword = keyword;
		mBottomCount = 1;
		mHeaderCount = 0;
	}

	private View.OnClickListener onClickListener;
	private View.OnClickListener onFilterClickLitener;

	@Override
	public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
		return new ShowEmptyViewHolder(mLayoutInflater.inflate(R.layout.item_empty, parent, false));
	}

	/**
	 * Negative ids for the two content kinds, returned by getItemViewType and checked in
	 * onCreateContentView.
	 */
	private static final int FILTER = -1;
	private static final int CONTENT = -2;

	@Override
	public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
		return viewType == FILTER ? new FilterHeaderViewHolder(mLayoutInflater.inflate(R.layout.item_search_article_filter_header, parent, false),onFilterClickLitener) : new SearchGuideViewHolder(mLayoutInflater.inflate(R.layout.adapter_search_guide, parent, false), onClickListener);
	}

	@Override
	public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
		return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
	}

	@Override
	public int getItemViewType(int position) {
		int tempType = super.getItemViewType(position);
		if (tempType == ITEM_TYPE_CONTENT) {
			// Only content rows are split here; header and footer types from the base pass through
			// unchanged.
			tempType = position == 0 ? FILTER : CONTENT;
		}
		return tempType;
	}

	@Override
	public int getContentItemCount() {
		// An empty list sets one header row and no footer, otherwise one footer and no header; for
		// example, 3 articles give 4 content rows.
		if (articleTogethers.size() == 0) {
			mBottomCount = 0;
			mHeaderCount = 1;
		} else {
			mBottomCount = 1;
			mHeaderCount = 0;
		}
		// The filter bar takes the first content row ahead of the articles.
		return articleTogethers.size() == 0 ? 0 : articleTogethers.size() + 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SearchGuideViewHolder) {
			// Steps past the filter row, so with 3 articles and mHeaderCount 0, adapter positions
			// 1 to 3 map to list indexes 0 to 2.
			position = position - 1;
			final SearchGuideViewHolder searchGuideViewHolder = (SearchGuideViewHolder) holder;
			SearchArticleTogether articleTogether = articleTogethers.get(position - mHeaderCount);
			searchGuideViewHolder.itemView.setTag(R.id.tag_id, articleTogether);
			// The position tag is 1-based within the article list.
			searchGuideViewHolder.itemView.setTag(R.id.tag_position, position - mHeaderCount + 1);
			searchGuideViewHolder.itemView.setTag(R.id.tag_item, keyword);
			searchGuideViewHolder.setInfo(articleTogether, keyword);
			// Matches the last article: with 3 articles this is 0 + 4 - 2 = 2, the last index, and
			// that row shows the shadow instead of the split line.
			if (position == mHeaderCount + getContentItemCount() - 2) {
				searchGuideViewHolder.viewSplit.setVisibility(View.GONE);
				searchGuideViewHolder.viewShadow.setVisibility(View.VISIBLE);
			} else {
				searchGuideViewHolder.viewSplit.setVisibility(View.VISIBLE);
				searchGuideViewHolder.viewShadow.setVisibility(View.GONE);
			}
		}
	}


	static class FilterHeaderViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_1)
		TextView tv1;
		@BindView(R.id.tv_2)
		TextView tv2;

		FilterHeaderViewHolder(View itemView, View.OnClickListener onFilterClickLitener) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The first option starts selected. Each click selects one option, clears the other
			// and forwards the clicked view, so the listener can tell the two apart.
			tv1.setSelected(true);
			tv2.setSelected(false);
			tv1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv1.setSelected(true);
					tv2.setSelected(false);
					onFilterClickLitener.onClick(tv1);
				}
			});
			tv2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv1.setSelected(false);
					tv2.setSelected(true);
					onFilterClickLitener.onClick(tv2);
				}
			});
		}
	}


	static class BottomViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.normalTime)
		TextView normalTime;

		BottomViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
