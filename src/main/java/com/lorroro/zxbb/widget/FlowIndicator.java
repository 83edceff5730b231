/*
 * Indicator contract that receives its ViewFlow and follows its switches and scrolling.
 */
package com.lorroro.zxbb.widget;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	void setViewFlow(ViewFlow view);

	void onScrolled(int h, int v, int oldh, int oldv);
}
