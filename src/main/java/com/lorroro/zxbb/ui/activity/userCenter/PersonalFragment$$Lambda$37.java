package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Dialog;
import android.view.View;

final class PersonalFragment$$Lambda$37 implements View.OnClickListener {
    private final PersonalFragment arg$1;
    private final Dialog arg$2;

    private PersonalFragment$$Lambda$37(PersonalFragment personalFragment, Dialog dialog) {
        this.arg$1 = personalFragment;
        this.arg$2 = dialog;
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showDialog$39(this.arg$2, view);
    }

    private static View.OnClickListener get$Lambda(PersonalFragment personalFragment, Dialog dialog) {
        return new PersonalFragment$$Lambda$37(personalFragment, dialog);
    }

    /**
     * Both references are fixed when the listener is built, so a listener made for one dialog
     * keeps acting on that dialog; another dialog needs a new listener.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment, Dialog dialog) {
        return new PersonalFragment$$Lambda$37(personalFragment, dialog);
    }
}
