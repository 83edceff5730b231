/*
 * Holds an idea-book listing: a keyword, two lists of IdeaBookInfo that start empty, and an
 * all_photo entry that starts null; toString prints all four.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class IdeaBookList {
	public String keywork;

	public ArrayList<IdeaBookInfo> list = new ArrayList<>();
	public List<IdeaBookInfo> idea_book = new ArrayList<>();
	public IdeaBookInfo all_photo;

	@Override
	public String toString() {
		return "IdeaBookList{" +
				"keywork='" + keywork + '\'' +
				", list=" + list +
				", idea_book=" + idea_book +
				", all_photo=" + all_photo +
				'}';
	}
}
