/*
 * Defines integer codes for the kinds of user content and a helper that moves a count up or down
 * according to a bean's act value.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

public class UseManagerUtils {
    public static int TYPE_PHOTO = 0;
    public static int TYPE_IDEABOOK = 1;
    public static int TYPE_ARTICLE = 2;
    public static int TYPE_DRAFT = 3;
    public static int TYPE_COLLECTED_ARTICLE = 4;
    public static int TYPE_FOLLOW_QUESTION = 5;
    public static int TYPE_ANSWER = 6;
    public static int TYPE_FAVORITE_ANSWER = 7;

    // act 0 decrements the count (never below 0), act 1 increments it
    public static int setData(UserManagerBean userManagerBean, int num) {
        // Any act other than 0 or 1 returns num unchanged, and act 0 clamps a negative num to 0,
        // so -2 becomes 0 while 3 becomes 2.
        if (userManagerBean.getAct() == 0) {
            if (num <= 0) {
                num = 0;
            } else {
                num--;
            }
        } else if (userManagerBean.getAct() == 1) {
            num++;
        }
        return num;
    }


}
