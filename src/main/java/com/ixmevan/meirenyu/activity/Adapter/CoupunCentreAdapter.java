/*
 * Fills the coupon-centre list. Each row is bound from one entry of the bean's datas list, showing
 * its title, price, minimum spend and description, and loading its image through Glide. Row views
 * are reused, with a holder kept in the view tag. The check image's background shows one of three
 * states, chosen from settype and plusqty. Only the receive_coupom state gets a
 * CouponClickListener2, which passes the row position to the listener field.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CoupunCentreBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

//优惠券中心的适配器
public final class CoupunCentreAdapter extends BaseAdapter
{
	/**
	 * CouponClickListener2 reads this when a receive button is clicked, so it is package-visible
	 * rather than private.
	 */
	OnReceiveListener listener;

	public CoupunCentreAdapter(Context context, CoupunCentreBean centreBean, OnReceiveListener l)
	{
		super();
		this.context = context;
		this.centreBean = centreBean;
		listener = l;
	}

	private Context context;
	private CoupunCentreBean centreBean;

	public interface OnReceiveListener
	{
		void onReceive(int i);
	}

	@Override
	public final int getCount()
	{
		// The row count follows datas directly, so datas must not be null. Changes to the list
		// show only after the adapter is notified.
		return centreBean.datas.size();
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
		View v;
		CoupunCentreViewHolder holder;
		if (convertView == null)
			v = View.inflate(context, R.layout.item_coupun_centre, null);
		else v = convertView;
		// A reused view already carries its holder in the tag. A freshly inflated view has none,
		// so a holder is built and stored once.
		holder = (CoupunCentreViewHolder) v.getTag();
		if (holder == null)
		{
			holder = new CoupunCentreViewHolder(v);
			v.setTag(holder);
		}
		List<CoupunCentreBean.DatasBean> datas = centreBean.datas;
		holder.title.setText(datas.get(position).title);
		holder.price.setText("￥" + datas.get(position).price);
		holder.info.setText("满" + datas.get(position).minconsume + "可用");
		holder.desc.setText(datas.get(position).description);

		Glide.with(context)
			.load(datas.get(position).imageurl)
			.apply(AppUtils.getImageOptions())
			.into(holder.image);

		// a recycled row must not keep the listener of a receivable coupon
		holder.check.setOnClickListener(null);
		// When settype is "0", plusqty picks between the not_coupom and receive_coupom images, and
		// only receive_coupom gets a click listener. Any other settype, including null, shows
		// yilingqu, because equals is called on the literal.
		if ("0".equals(datas.get(position).settype))
		{
			if ("0".equals(datas.get(position).plusqty))
			{
				holder.check.setBackgroundResource(R.drawable.not_coupom);
			} else
			{
				holder.check.setBackgroundResource(R.drawable.receive_coupom);
				holder.check.setOnClickListener(new CouponClickListener2(this, position));
			}
		} else holder.check.setBackgroundResource(R.drawable.yilingqu);
		return v;
	}

	final static class CoupunCentreViewHolder
	{
		public CoupunCentreViewHolder(View v)
		{
			image = v.findViewById(R.id.iv_coupun_centre_image);
			check = v.findViewById(R.id.iv_check);
			title = v.findViewById(R.id.tv_coupun_centre_title);
			desc = v.findViewById(R.id.tv_coupun_centre_desc);
			price = v.findViewById(R.id.tv_coupun_centre_price);
			info = v.findViewById(R.id.tv_coupun_centre_info);
		}

		ImageView image;
		ImageView check;
		TextView title;
		TextView desc;
		TextView price;
		TextView info;
	}
}
