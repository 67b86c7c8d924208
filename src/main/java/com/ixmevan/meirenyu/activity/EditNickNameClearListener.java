/*
 * Clears the nickname through EditNickNameActivity.clearNickName whenever its view is clicked;
 * Butter Knife's debouncing base class drops rapid repeat clicks.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EditNickNameClearListener extends DebouncingOnClickListener{

	private EditNickNameActivity editNickNameActivity;
	
	EditNickNameClearListener(EditNickNameActivity_ViewBinding paramEditNickNameActivity_ViewBinding, EditNickNameActivity paramEditNickNameActivity) {
		editNickNameActivity = paramEditNickNameActivity;
	}
	
	@Override
	public final void doClick(View paramView) {
		editNickNameActivity.clearNickName();
	}
}
