/*
 * Implements View.OnClickListener for a click that needs context captured in advance: a
 * PersonalFragment, a Dialog and a String are fixed at construction, and each click passes all
 * three, plus the clicked view, to the fragment's _lambda$pullBlackDialog$15.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.app.Dialog;
import android.view.View;

final class PersonalFragmentPullBlackDialog15ClickListener implements View.OnClickListener {
    private final PersonalFragment arg$1;
    /**
     * The Dialog and String are stored with the fragment so the click handler gets them without
     * looking them up again.
     */
    private final Dialog arg$2;
    private final String arg$3;

    private PersonalFragmentPullBlackDialog15ClickListener(PersonalFragment personalFragment, Dialog dialog, String str) {
        this.arg$1 = personalFragment;
        this.arg$2 = dialog;
        this.arg$3 = str;
    }

    private static View.OnClickListener newInstance(PersonalFragment personalFragment, Dialog dialog, String str) {
        return new PersonalFragmentPullBlackDialog15ClickListener(personalFragment, dialog, str);
    }

    /**
     * A new listener is needed for each Dialog and String pair, since the fields are final and
     * cannot be swapped later.
     */
    public static View.OnClickListener lambdaFactory$(PersonalFragment personalFragment, Dialog dialog, String str) {
        return new PersonalFragmentPullBlackDialog15ClickListener(personalFragment, dialog, str);
    }

    @Override
    public void onClick(View view) {
        // Arguments reach the fragment in the order dialog, string, view; repeated clicks reuse
        // the same captured dialog and string each time.
        this.arg$1._lambda$pullBlackDialog$15(this.arg$2, this.arg$3, view);
    }
}
