/*
 * Carries one flag reporting whether an ideabook edit succeeded.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

public class EditIdeaBookSuccessEvent {
    public boolean editSuccess;
}
