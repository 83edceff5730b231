/*
 * Connects the HhzLoadMorePageHelper load-more callback to a PersonalFragment: each onLoad value
 * is cast to String and passed to the fragment's _lambda$onViewCreated$0, which receives every
 * load request.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;

final class PersonalFragmentOnViewCreated0LoadMoreListener implements HhzLoadMorePageHelper.OnLoadMorePageListener {
    private final PersonalFragment arg$1;

    private PersonalFragmentOnViewCreated0LoadMoreListener(PersonalFragment personalFragment) {
        this.arg$1 = personalFragment;
    }

    private static HhzLoadMorePageHelper.OnLoadMorePageListener newInstance(PersonalFragment personalFragment) {
        return new PersonalFragmentOnViewCreated0LoadMoreListener(personalFragment);
    }

    /**
     * Returns a new listener per call, holding the supplied fragment in a final field.
     */
    public static HhzLoadMorePageHelper.OnLoadMorePageListener lambdaFactory$(PersonalFragment personalFragment) {
        return new PersonalFragmentOnViewCreated0LoadMoreListener(personalFragment);
    }

    @Override
    public void onLoad(Object obj) {
        // onLoad takes a plain Object, so the String cast is the only type check; any non-String,
        // non-null value throws ClassCastException here, while null passes through to the
        // fragment.
        this.arg$1._lambda$onViewCreated$0((String) obj);
    }
}
