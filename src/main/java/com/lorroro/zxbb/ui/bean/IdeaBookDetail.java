/*
 * Pairs a user's idea book info with an InjoyActivityInfo of collected photos; both start null.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.InjoyActivityInfo;

public class IdeaBookDetail {
	public UserIdeaBookInfo userIdeaBookInfo;
	public InjoyActivityInfo collectPhotos;
}
