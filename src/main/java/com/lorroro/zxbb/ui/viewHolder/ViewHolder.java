/*
 * Base row holder that binds a subclass's annotated fields with ButterKnife in its constructor and
 * keeps the returned Unbinder.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ViewHolder extends RecyclerView.ViewHolder {
    Unbinder unbinder;
    public ViewHolder(View view) {
        super(view);
        unbinder = ButterKnife.bind(this, view);
    }

    public void clear() {

    }
}
