/*
 * Single-row adapter whose only row is a BrandSortsHolder inflated from only_recycleview with the
 * parent's context. onBindViewHolder sets nothing, so whatever that row shows is filled in by
 * BrandSortsHolder itself.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.BrandSortsHolder;

public class BrandSortsAdapter extends RecyclerView.Adapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BrandSortsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.only_recycleview, parent, false), parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
