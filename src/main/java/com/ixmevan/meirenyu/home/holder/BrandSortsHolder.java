/*
 * Prepares a vertical list row: the constructor looks up the inner RecyclerView and builds a
 * vertical LinearLayoutManager for it, and the class declares no members besides this constructor.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmevan.meirenyu.R;

public class BrandSortsHolder extends RecyclerView.ViewHolder {
    public BrandSortsHolder(View itemView, Context context) {
        super(itemView);
        RecyclerView recy = itemView.findViewById(R.id.recy);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);


    }
}
