/*
 * Shows a product's comments in a RecyclerView, one row per comment bean. The adapter keeps the
 * caller's list itself, not a copy, so clearComments and addComments change that list in place.
 * Neither method notifies the RecyclerView, so the caller must trigger the refresh after calling
 * them.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CommentListEntity;
import com.ixmevan.meirenyu.R;

import java.util.List;

/**
 * 商品详情的评论信息
 */

public class CommentsListAdapter extends RecyclerView.Adapter {

    //    评论列表信息
    private List<CommentListEntity.CommentsListBean> comments;

    private final Context context;

    /**
     * The list may be null, and getItemCount then reports zero. addComments, however, needs a
     * non-null list here because it adds straight into it.
     */
    public CommentsListAdapter(Context context, List<CommentListEntity.CommentsListBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    public final void clearComments() {
        if (comments != null) {
            comments.clear();
        }
    }

    public final void addComments(List<CommentListEntity.CommentsListBean> list) {
        comments.addAll(list);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder.
        CommentViewHolder holderBack = (CommentViewHolder) holder;
        holderBack.userName.setText(comments.get(position).getUsername());
        holderBack.userComment.setText(comments.get(position).getContents());
        holderBack.commentDate.setText(comments.get(position).getCreatetime());
        holderBack.productSpecification.setText("商品规格:" + comments.get(position).getSpecification_title());
        // The reply view always gets the same fixed text rather than a value from the bean.
        holderBack.shopkeeperReply.setText("等待后台输入");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the layout's own params
        // apply while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.product_comments, parent, false);
        return new CommentViewHolder(view);
    }

    final class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView commentDate;
        TextView userComment;
        TextView shopkeeperReply;
        TextView productSpecification;

        /**
         * Each of the five text views is found once per inflated row, so binding does no view
         * lookups.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            commentDate = (TextView) itemView.findViewById(R.id.comment_date);
            userComment = (TextView) itemView.findViewById(R.id.user_comment);
            shopkeeperReply = (TextView) itemView.findViewById(R.id.shopkeeper_reply);
            productSpecification = (TextView) itemView.findViewById(R.id.product_specification);
        }

    }

}
