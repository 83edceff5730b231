package com.lorroro.zxbb.ui.activity.homepage.userCenter;

/**
 * Event telling the Me-tab counts that one item of a content group (type, see UseManagerUtils)
 * was removed (act 0) or added (act 1).
 */
public class UserManagerBean {

    private int type;

    private int act;

    public UserManagerBean(int type, int act) {
        this.type = type;
        this.act = act;
    }

    public int getType() {
        return type;
    }

    public int getAct() {
        return act;
    }
}
