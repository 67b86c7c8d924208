/*
 * Opens ProductDetailsActivity for the product at the stored row position, passing its id as the
 * "id" extra. It reads the context and goods list straight from the adapter, so the list must
 * still hold that position when the click arrives.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class ProductOpenListener implements View.OnClickListener
{
	ProductOpenListener(DiscountAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	private DiscountAdapter adapter;
	private int position;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
		intent.putExtra("id", adapter.goods.get(position).getId());
		adapter.context.startActivity(intent);
	}
}
