/*
 * A row holder whose constructor binds the subclass's ButterKnife fields to views in itemView, so
 * they are ready when the adapter calls bind with the row's item.
 */
package com.x.mvp.base.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(Object item);
}
