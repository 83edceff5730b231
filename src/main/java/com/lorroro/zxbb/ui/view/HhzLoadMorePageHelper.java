/*
 * Triggers loading of the next page as a RecyclerView nears its end, with page keys of any type. A
 * scroll listener added through attachToRecyclerView, or a clickLoadMore call, pushes nextStart
 * into a PublishSubject. That subject's distinctUntilChanged subscriber calls onLoad, so each key
 * is loaded once however many scroll events arrive. The caller reports each result through
 * setNextStart. Pushing start, through setLoadMoreFailed or refreshPage, clears the remembered key
 * so the same page can be requested again.
 */
package com.lorroro.zxbb.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import rx.subjects.PublishSubject;

/**
 * 加载分页辅助类
 * 预先设置分页参数
 * 自动在RecyclerView滚动至底部的时候，加载分页
 * 可手动选择加载
 */
public class HhzLoadMorePageHelper<T> {

    private final T start;
    private T nextStart;
    /**
     * 0 means more pages remain and enables loading; any other value stops it. It starts at 1, so
     * nothing loads until setNextStart supplies 0.
     */
    private int isOver;

    private OnLoadMorePageListener<T> onLoadMorePageListener;
    private PublishSubject<T> pageLoadObs;
    private RecyclerView.OnScrollListener onScrollListener;

    public HhzLoadMorePageHelper(OnLoadMorePageListener<T> onLoadMorePageListener, final T start) {
        this.start = start;
        this.nextStart = start;
        this.onLoadMorePageListener = onLoadMorePageListener;
        isOver = 1;
        pageLoadObs = PublishSubject.create();
        // 发送 start 只用于重置去重状态，不触发加载
        pageLoadObs.distinctUntilChanged().subscribe(nPage -> {
            if (nPage != null && !nPage.equals(start)) {
                onLoadMorePageListener.onLoad(nPage);
            }
        });

        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so it is excluded here in order
                // to reach its own branch with a wider threshold.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager
                        && !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // Fires only while scrolling down within four items of the end; with 20 items,
                    // a last visible position of 16 or more triggers it.
                    if (lastVisibleItem >= totalItemCount - 4 && dy > 0) {
                        if (isOver == 0) {
                            pageLoadObs.onNext(nextStart);
                        }
                    }
                } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    if (lastVisibleItem >= totalItemCount - 6 && dy > 0) {
                        if (isOver == 0) {
                            pageLoadObs.onNext(nextStart);
                        }
                    }
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // One slot per span; the largest last visible position is compared with a
                    // threshold of 8.
                    int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                    int[] lastVisibleItem = staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                    int totalItemCount = staggeredGridLayoutManager.getItemCount();
                    // Using the largest position lets the furthest-ahead column decide: with 30
                    // items, any column showing position 22 or later triggers a load.
                    if (maxOf(lastVisibleItem) >= totalItemCount - 8 && dy > 0) {
                        if (isOver == 0) {
                            pageLoadObs.onNext(nextStart);
                        }
                    }
                }
            }
        };
    }

    private static int maxOf(int[] values) {
        // Starts below every valid position, so an empty array returns -1.
        int max = -1;
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    public void dettachToRecyclerView(RecyclerView recyclerView) {
        // Removal works because the same listener instance created in the constructor is both
        // added and removed.
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    public interface OnLoadMorePageListener<T> {
        public abstract void onLoad(T nPage);
    }

    /**
     * Call after each page arrives: setNextStart(0, 2) makes the next trigger load page 2, while a
     * non-zero isOver stops further loads.
     */
    public void setNextStart(int isOver, T nextStart) {
        this.isOver = isOver;
        this.nextStart = nextStart;
    }


    /**
     * Pushes start so that the subscriber's last key is cleared; the unchanged nextStart then
     * passes distinctUntilChanged on the next trigger.
     */
    public void setLoadMoreFailed() {
        if (pageLoadObs != null) {
            pageLoadObs.onNext(start);
        }
    }

    /**
     * Returns to the constructed state, and loading stays off until the caller sets a next page
     * again.
     */
    public void refreshPage() {
        isOver = 1;
        nextStart = start;
        if (pageLoadObs != null) {
            pageLoadObs.onNext(start);
        }
    }


    /**
     * Manual trigger with the same isOver guard and de-duplication as scrolling.
     */
    public void clickLoadMore() {
        if (isOver == 0) {
            if (pageLoadObs != null) {
                pageLoadObs.onNext(nextStart);
            }
        }
    }
}
