/*
 * A debounced click runs EditNickNameActivity.onViewClicked, which takes no arguments, so the
 * handler there does not learn which view was clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class EditNickNameSaveListener extends DebouncingOnClickListener{


	private EditNickNameActivity editNickNameActivity;
	
	EditNickNameSaveListener(EditNickNameActivity_ViewBinding editNickNameActivity_ViewBinding, EditNickNameActivity paramEditNickNameActivity) {
		editNickNameActivity = paramEditNickNameActivity;
	}
	
	@Override
	public final void doClick(View paramView) {
		editNickNameActivity.onViewClicked();
	}
	

}
