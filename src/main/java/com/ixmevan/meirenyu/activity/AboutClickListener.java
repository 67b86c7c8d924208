/*
 * Forwards a click on the view it is attached to, through Butter Knife's debouncing listener, to
 * AboutActivity.onViewClicked, which receives no view argument.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutClickListener extends DebouncingOnClickListener{

	private AboutActivity aboutActivity;
	
	
	AboutClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity paramAboutActivity)
	{
		this.aboutActivity = paramAboutActivity;
	}

	@Override
	public final void doClick(View view)
	{
		aboutActivity.onViewClicked();
	}
	
	
}
