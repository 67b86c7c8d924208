/*
 * Shows seven rows of the item_sigin layout with nothing bound to them, so every row looks exactly
 * as inflated.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.R;

public class SiginAdapter extends RecyclerView.Adapter{

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_sigin, null);
        return new SiginViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * Fixed count; the adapter holds no data.
     */
    @Override
    public int getItemCount() {
        return 7;
    }


    static final class SiginViewHolder extends RecyclerView.ViewHolder{

        public SiginViewHolder(View v){
            super(v);
            v.findViewById(R.id.iv_item_sigin);
            v.findViewById(R.id.tv_item_time);
        }
    }
}
