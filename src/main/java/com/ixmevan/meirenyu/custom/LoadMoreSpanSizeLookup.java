package com.ixmevan.meirenyu.custom;

import android.support.v7.widget.GridLayoutManager;

final class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	private GridLayoutManager manager;

	private GridLayoutManager.SpanSizeLookup lookup;

	private RecyclerViewAdapterLoadMoreWrapper wrapper;

	LoadMoreSpanSizeLookup(RecyclerViewAdapterLoadMoreWrapper wrapper, GridLayoutManager gridLayoutManager,
						   GridLayoutManager.SpanSizeLookup spanSizeLookup) {
		this.wrapper = wrapper;
		manager = gridLayoutManager;
		lookup = spanSizeLookup;
	}

	@Override
	public final int getSpanSize(int position) {
		// While the footer shows, the last position fills the whole row and other positions defer
		// to the wrapped lookup if present. Without a wrapped lookup, other positions take one span.
		if(position==wrapper.getItemCount()-1&&wrapper.showLoadMore) {
			return manager.getSpanCount();
		} else if (lookup != null)
			return lookup.getSpanSize(position);
		return 1;
	}
}
