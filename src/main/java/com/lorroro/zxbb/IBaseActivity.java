package com.lorroro.zxbb;

/**
 * 基类接口：提供 activity 必要方法 。不想继承时可以单独实现该接口 。
 *
 */
public interface IBaseActivity {

    /**
     * Returns the layout resource ID for the screen.
     */
    int contentViewID();

    void initView();

    void initListener();

    void onCreateBody();
}
