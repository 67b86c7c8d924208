/*
 * Builds RecyclerView view holders for the footer rows of a load-more list: view type -1 is the
 * loading row, -2 the no-more-data row and -3 the failure row. Each footer keeps one cached
 * LinearLayout that wraps an inflated layout, and that layout is reused while it has no parent.
 * stopLoadingAnimation acts on the image of the most recently built loading row, so it does
 * something only after such a row exists.
 */
package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmevan.meirenyu.R;

//包括加载中，没有更多，失败
public final class LoadMoreViewHolderFactory {
	/**
	 * Each footer layout is reused while it is detached, and built again while it is still
	 * attached to a parent.
	 */
	private LinearLayout loadingLayout,noMoreLayout,failedLayout;
	/**
	 * Set only when a loading footer is built; it stays null before that, so stopLoadingAnimation
	 * does nothing.
	 */
	private ImageView loadingImage;

	public final RecyclerView.ViewHolder createViewHolder(Context context, int viewType) {
		LoadMoreViewHolder holder = null;

		// Only zero or negative types can be footers; a positive type returns null at once.
		if (viewType > 0) {
			return null;
		}

		//加载中底部的条目
		if (viewType == -1) {
			// Built with that call's context when missing or still attached, and its animation
			// starts then. Otherwise it is reused and the context is ignored.
			if (loadingLayout == null || loadingLayout.getParent() != null) {
				loadingLayout = new LinearLayout(context);
				View view = LayoutInflater.from(context).inflate(R.layout.load_more_layout_horizontal, loadingLayout, false);
				// Full width and content height, so the footer spans the row.
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				loadingLayout.setLayoutParams(layoutParams);
				loadingLayout.addView(view);
				//加载中图片动起来
				loadingImage=(ImageView) loadingLayout.findViewById(R.id.pull_to_refresh_image);
				((AnimationDrawable) loadingImage.getDrawable()).start();
			}
			holder = new LoadMoreViewHolder(loadingLayout);
		}
		//没有更多的底部条目
		else if (viewType == -2) {
			// Same reuse rule as the loading footer, but with no animation to start.
			if (noMoreLayout == null || noMoreLayout.getParent() != null) {
				noMoreLayout = new LinearLayout(context);
				View view = LayoutInflater.from(context).inflate(R.layout.load_more_no_more_layout, noMoreLayout, false);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				noMoreLayout.setLayoutParams(layoutParams);
				noMoreLayout.addView(view);
			}
			holder = new LoadMoreViewHolder(noMoreLayout);
		}
		//失败的底部条目
		else if (viewType == -3) {
			if (failedLayout == null || failedLayout.getParent() != null) {
				failedLayout = new LinearLayout(context);
				View view = LayoutInflater.from(context).inflate(R.layout.load_more_failed_layout, failedLayout, false);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				failedLayout.setLayoutParams(layoutParams);
				failedLayout.addView(view);
			}
			holder = new LoadMoreViewHolder(failedLayout);
		}
		// Still null for zero or for a negative type other than -1, -2 or -3.
		return holder;
	}

	static final class LoadMoreViewHolder extends RecyclerView.ViewHolder{
		public LoadMoreViewHolder(View itemView) {
			super(itemView);
		}
	}

	public final void stopLoadingAnimation(){
		if(loadingImage!=null){
			// clearAnimation only clears a view Animation; the frame animation in the drawable
			// needs the separate stop() call that follows, and the drawable must be an
			// AnimationDrawable or the cast throws.
			loadingImage.clearAnimation();
			((AnimationDrawable) loadingImage.getDrawable()).stop();
		}
	}

}
