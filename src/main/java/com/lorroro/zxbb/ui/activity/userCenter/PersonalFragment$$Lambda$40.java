package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Dialog;
import android.view.View;

import com.lorroro.zxbb.entity.HZUserInfo;

final class PersonalFragment$$Lambda$40 implements View.OnClickListener {
    private final PersonalFragment arg$1;
    private final Dialog arg$2;
    private final HZUserInfo arg$3;

    private PersonalFragment$$Lambda$40(PersonalFragment personalFragment, Dialog dialog, HZUserInfo hZUserInfo) {
        this.arg$1 = personalFragment;
        this.arg$2 = dialog;
        this.arg$3 = hZUserInfo;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$null$1(this.arg$2, this.arg$3, view);
    }

    private static View.OnClickListener get$Lambda(PersonalFragment personalFragment, Dialog dialog, HZUserInfo hZUserInfo) {
        return new PersonalFragment$$Lambda$40(personalFragment, dialog, hZUserInfo);
    }

    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment, Dialog dialog, HZUserInfo hZUserInfo) {
        // All three references are fixed at construction, so a different dialog or user object
        // needs a new listener from lambdaFactory$.
        return new PersonalFragment$$Lambda$40(personalFragment, dialog, hZUserInfo);
    }
}
