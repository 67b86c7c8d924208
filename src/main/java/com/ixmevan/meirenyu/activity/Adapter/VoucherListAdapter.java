/*
 * Shows the order's coupon list, one row per CommonCouponBean, with its title, a
 * spend-and-discount rule and an expiry date. Row views are reused, with the holder kept in the
 * view's tag.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.R;

import java.util.List;

//为订单优惠券列表填充数据
public final class VoucherListAdapter extends BaseAdapter
{
	private final Context context;

	private List<OrderInfoResponseEntity.CommonCouponBean> vouchers;

	public VoucherListAdapter(Context context,
		List<OrderInfoResponseEntity.CommonCouponBean> vouchers,
		int selection
	)
	{
		this.context = context;
		this.vouchers = vouchers;
	}

	@Override
	public final int getCount()
	{
		// The count comes straight from the list passed to the constructor, which is stored by
		// reference, so the list must be non-null.
		return vouchers.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.voucher_list_item, null);
		}
		VoucherViewHolder holder = new VoucherViewHolder(convertView);
		holder = (VoucherViewHolder) convertView.getTag();
		// Only a newly inflated view lacks a tagged holder. Reused views keep the holder stored
		// here the first time.
		if (holder == null)
		{
			holder = new VoucherViewHolder(convertView);
			convertView.setTag(holder);
		}
		holder.title.setText(vouchers.get(position).getTitle());
		// For example, minconsume 100 and price 10 give "满100减10".
		holder.rule.setText("满" + vouchers.get(position).getMinconsume() + "减" + vouchers.get(position).getPrice());
		holder.expiry.setText("截止日期:" + vouchers.get(position).getCouponsendtime());
		return convertView;
	}

	final class VoucherViewHolder
	{
		public VoucherViewHolder(View v)
		{
			title = v.findViewById(R.id.store_name);
			rule = v.findViewById(R.id.minconsume);
			expiry = v.findViewById(R.id.couponsendtime);
		}

		TextView title;
		TextView rule;
		TextView expiry;
	}
}
