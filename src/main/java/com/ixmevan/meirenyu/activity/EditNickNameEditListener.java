/*
 * Calls EditNickNameActivity.editUserInfo on a debounced click; the clicked view itself is not
 * passed to that method, so the method cannot tell which view was clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EditNickNameEditListener extends DebouncingOnClickListener{


	private EditNickNameActivity editNickNameActivity;
	
	EditNickNameEditListener(EditNickNameActivity_ViewBinding editNickNameActivity_ViewBinding, EditNickNameActivity paramEditNickNameActivity) {
		editNickNameActivity = paramEditNickNameActivity;
	}
	
	@Override
	public final void doClick(View paramView) {
		editNickNameActivity.editUserInfo();
	}
	
	
}
