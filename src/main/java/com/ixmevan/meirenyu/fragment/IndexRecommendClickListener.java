/*
 * Turns a tap in the recommended grid into a ProductDetailsActivity start. The tapped position
 * indexes the fragment's recommends list, and that entry's id is sent as the "id" extra, so the
 * list must be the one the grid currently shows.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.Adapter.RecommendAdapter;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

/**
 * Opens the product details of the tapped recommended product.
 */
final class IndexRecommendClickListener implements RecommendAdapter.OnItemClickListener {
    private IndexPageFragment fragment;

    IndexRecommendClickListener(IndexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent(fragment.getActivity(), ProductDetailsActivity.class);
        intent.putExtra("id", fragment.recommends.get(position).getId());
        fragment.startActivity(intent);
    }
}
