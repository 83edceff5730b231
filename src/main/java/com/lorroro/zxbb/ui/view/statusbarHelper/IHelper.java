package com.lorroro.zxbb.ui.view.statusbarHelper;

import android.app.Activity;

/**
 * Callers try implementations in turn and keep the first one that returns true.
 */
public interface IHelper {

    /**
     * 设置状态栏字体及图标颜色
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return 是否设置成功
     */
    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
