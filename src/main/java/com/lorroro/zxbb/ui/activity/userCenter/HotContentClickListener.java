/*
 * Binds a PersonHotContentEntity to a click listener whose onClick hands the entity and clicked
 * view to the static PersonalDynamicAdapter._lambda$initHeadViewHolder$2. Instances are created
 * only through lambdaFactory$, because the constructor is private.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.view.View;

import com.lorroro.zxbb.entity.PersonHotContentEntity;

final class HotContentClickListener implements View.OnClickListener {
    /**
     * Fixed at creation. Every click on a view carrying this listener refers to this one entity.
     */
    private final PersonHotContentEntity entity;

    private HotContentClickListener(PersonHotContentEntity personHotContentEntity) {
        this.entity = personHotContentEntity;
    }

    private static View.OnClickListener get$Lambda(PersonHotContentEntity personHotContentEntity) {
        return new HotContentClickListener(personHotContentEntity);
    }

    public static View.OnClickListener lambdaFactory$(PersonHotContentEntity personHotContentEntity) {
        return new HotContentClickListener(personHotContentEntity);
    }

    @Override
    public void onClick(View view) {
        // Nothing is checked here. A null entity given to lambdaFactory$ reaches the adapter
        // method as null.
        PersonalDynamicAdapter._lambda$initHeadViewHolder$2(this.entity, view);
    }
}
