/*
 * Click listener that captures one PersonHotContentEntity and, on each click, passes it together
 * with the clicked view to the static handler PersonalDynamicAdapter.HeadViewHolder._lambda$new$2.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import com.lorroro.zxbb.entity.PersonHotContentEntity;

final /* synthetic */ class PersonalDynamicAdapter$HeadViewHolder$$Lambda$3 implements View.OnClickListener {
    private final PersonHotContentEntity arg$1;

    private PersonalDynamicAdapter$HeadViewHolder$$Lambda$3(PersonHotContentEntity personHotContentEntity) {
        this.arg$1 = personHotContentEntity;
    }

    private static View.OnClickListener get$Lambda(PersonHotContentEntity personHotContentEntity) {
        return new PersonalDynamicAdapter$HeadViewHolder$$Lambda$3(personHotContentEntity);
    }

    /**
     * Public factory; each call wraps the given entity in a new listener, so every view that
     * receives one keeps its own captured entity.
     */
    public static View.OnClickListener lambdaFactory$(PersonHotContentEntity personHotContentEntity) {
        return new PersonalDynamicAdapter$HeadViewHolder$$Lambda$3(personHotContentEntity);
    }

    public void onClick(View view) {
        PersonalDynamicAdapter.HeadViewHolder._lambda$new$2(this.arg$1, view);
    }
}
