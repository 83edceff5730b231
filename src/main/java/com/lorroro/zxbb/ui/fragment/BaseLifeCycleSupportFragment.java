package com.lorroro.zxbb.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base for support-library fragments: inflates getFragmentLayout() and binds the subclass's
 * ButterKnife fields to it, so they are set by the time onViewCreated runs.
 */
public abstract class BaseLifeCycleSupportFragment extends RxFragment {

    protected abstract int getFragmentLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
