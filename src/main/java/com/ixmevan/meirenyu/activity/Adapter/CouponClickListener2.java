/*
 * Click handler for one coupon row's receive button; it keeps the row position given at
 * construction and reports it to the adapter's OnReceiveListener.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

final class CouponClickListener2 implements View.OnClickListener
{
	private CoupunCentreAdapter adapter;
	private int position;

	CouponClickListener2(CoupunCentreAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		adapter.listener.onReceive(position);
	}
}
