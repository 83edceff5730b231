package com.lorroro.zxbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its listener for the next page when the user scrolls to its end (pull-up
 * load). With load enabled, one request is made at a time: stopLoadMore() ends it and allows the
 * next. Headers and footers are left to the caller.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    private IXListViewListener listener;
    private OnScrollListener scrollListener;
    private boolean pullLoadEnable;
    private boolean pullLoading;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void stopLoadMore() {
        pullLoading = false;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a scroll the user made and that came to rest at the last row loads more, so a short
        // list that shows all its rows does not keep asking.
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && !pullLoading && listener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            pullLoading = true;
            listener.onLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface IXListViewListener {
        void onLoadMore();
    }
}
