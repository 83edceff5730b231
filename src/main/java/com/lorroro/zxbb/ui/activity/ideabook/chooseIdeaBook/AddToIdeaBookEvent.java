/*
 * Carries whether adding to an idea book succeeded and that book's name.
 */
package com.lorroro.zxbb.ui.activity.ideabook.chooseIdeaBook;

public class AddToIdeaBookEvent {
    public boolean addSuccess;
    public String ideaBookName;
}
