/*
 * Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), which no registry serves, written
 * from the app's calls: a row holder that inflates its own layout and is handed its item on each
 * bind.
 */
package com.jude.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** Inflates the layout res into a row of the list parent (not attached yet). */
    public BaseViewHolder(ViewGroup parent, int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** The view with this id in the row. */
    protected View a(int id) {
        return itemView.findViewById(id);
    }

    /** Binds the row's item; subclasses fill their views here. */
    public void a(Object data) {
    }
}
