/*
 * Gives framework-fragment subclasses a layout hook. onCreateView inflates the id from
 * getFragmentLayout without attaching it to the container and binds ButterKnife views to it, while
 * RxFragment supplies lifecycle events for tying subscriptions to the fragment.
 */
package com.lorroro.zxbb.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.RxFragment;

/**
 * Same as BaseLifeCycleSupportFragment for framework fragments (android.app.Fragment), which
 * hosts add through getFragmentManager().
 */
public abstract class BaseLifeCycleFragment extends RxFragment {

    protected abstract int getFragmentLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
