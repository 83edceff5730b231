/*
 * Holds one PersonHotContentEntity and forwards each click, with the clicked view, to the static
 * PersonalDynamicAdapter.HeadViewHolder._lambda$new$1. It differs from
 * HeadViewHolderClickListener0 only in this target.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import com.lorroro.zxbb.entity.PersonHotContentEntity;

final class HeadViewHolderClickListener1 implements View.OnClickListener {
    /**
     * Final. To point a recycled head view at another entity, build a fresh listener through
     * lambdaFactory$.
     */
    private final PersonHotContentEntity entity;

    private HeadViewHolderClickListener1(PersonHotContentEntity personHotContentEntity) {
        this.entity = personHotContentEntity;
    }

    private static View.OnClickListener get$Lambda(PersonHotContentEntity personHotContentEntity) {
        return new HeadViewHolderClickListener1(personHotContentEntity);
    }

    public static View.OnClickListener lambdaFactory$(PersonHotContentEntity personHotContentEntity) {
        return new HeadViewHolderClickListener1(personHotContentEntity);
    }

    @Override
    public void onClick(View view) {
        // The click view is passed through unchanged alongside the entity.
        PersonalDynamicAdapter.HeadViewHolder._lambda$new$1(this.entity, view);
    }
}
