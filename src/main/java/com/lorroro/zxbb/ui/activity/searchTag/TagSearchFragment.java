/*
 * Fragment, built on BaseLifeCycleFragment, that shows the activity_day_search layout.
 */
package com.lorroro.zxbb.ui.activity.searchTag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;

public class TagSearchFragment extends BaseLifeCycleFragment {

    /**
     * Key strings for entries in this fragment's argument Bundle.
     */
    public static final String ARG_KEY = "key_word";
    public static final boolean ARG_ISABOUTPHOTO = false;
    public static final String ARG_FROM = "key_from";
    public static final String ARG_SEARCH_TYPE = "key_type";
    public static final Context ARG_CTX = null;
    public static final boolean ARG_HID_TAG =  false;
    public static final String ARG_ACT_FROM = "key_from";
    public static final String ARG_ACT_PARAMS = "key_params";


    /**
     * Always attaches an argument Bundle to the new fragment. Because of this, getArguments in
     * onCreate is non-null for fragments made here.
     */
    public static TagSearchFragment newInstance(Context context, boolean hideTag, String keyword, boolean isAboutPhoto,
                                                String from, String search_type, String act_from, String act_params) {
        Bundle args = new Bundle();
        TagSearchFragment fragment = new TagSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {

        }
    }

    @Override
    protected int getFragmentLayout() {
        // The layout resource this fragment supplies to its base class through this override.
        return R.layout.activity_day_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


}
