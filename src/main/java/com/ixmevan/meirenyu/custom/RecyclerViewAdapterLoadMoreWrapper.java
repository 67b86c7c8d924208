package com.ixmevan.meirenyu.custom;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter and adds one footer row after its items while showLoadMore is true. The footer
 * is the loading row (-1), the no-more row (-2) or the failed row (-3), built by
 * LoadMoreViewHolderFactory. Binding the loading row asks the listener for the next page; a tap on
 * the failed row switches back to loading and so asks again.
 */
public class RecyclerViewAdapterLoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LOADING = -1;
    private static final int TYPE_NO_MORE = -2;
    private static final int TYPE_FAILED = -3;

    /**
     * 加载更多监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView.Adapter innerAdapter;
    private final LoadMoreViewHolderFactory holderFactory = new LoadMoreViewHolderFactory();
    OnLoadMoreListener loadMoreListener;
    /** Whether the footer row is shown. */
    boolean showLoadMore = true;
    private int footerType = TYPE_LOADING;

    public RecyclerViewAdapterLoadMoreWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Shows the loading footer, which asks the listener for more when it is bound. The caller
     * notifies the change.
     */
    public RecyclerViewAdapterLoadMoreWrapper enableLoadMore() {
        showLoadMore = true;
        footerType = TYPE_LOADING;
        return this;
    }

    /**
     * 没有更多数据：底部显示"没有更多"
     */
    public void loadMoreNoMore() {
        showLoadMore = true;
        footerType = TYPE_NO_MORE;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 加载失败：底部显示"加载失败"，点击后重新加载
     */
    public void loadMoreFailed() {
        showLoadMore = true;
        footerType = TYPE_FAILED;
        notifyItemChanged(getItemCount() - 1);
    }

    private boolean isFooter(int position) {
        return showLoadMore && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (showLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return footerType;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING || viewType == TYPE_NO_MORE || viewType == TYPE_FAILED) {
            RecyclerView.ViewHolder holder = holderFactory.createViewHolder(parent.getContext(), viewType);
            if (viewType == TYPE_FAILED) {
                holder.itemView.setOnClickListener(new LoadMoreClickListener(this));
            }
            return holder;
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            if (footerType == TYPE_LOADING && loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new LoadMoreSpanSizeLookup(this, gridLayoutManager,
                    gridLayoutManager.getSpanSizeLookup()));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
        holderFactory.stopLoadingAnimation();
    }
}
