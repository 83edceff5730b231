/*
 * Wraps a single int favorite state, which is 0 until assigned.
 */
package com.lorroro.zxbb.ui.bean;

public class IsFavoriteInfo {
	/*
	是否收藏
	 */
	public int is_favorited;
}
