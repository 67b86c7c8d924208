/*
 * Shows an order-confirmation list grouped by store, with each store's products as child rows. For
 * each group it keeps postage, pre-coupon totals and a merged coupon list, which the coupon
 * listeners read and change. getChildView computes postage and totals, merges the shared coupons
 * into each store's list once, and attaches CouponClickListener to the store's last product row.
 * CouponItemClickListener and DontUseCouponListener then adjust couponDiscount, the store's
 * subtotal text and its voucher name, and refresh the group by collapsing and expanding it.
 * bindTotal and setCoupons must be called before rows are drawn and coupons are picked.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.NestedExpandaleListView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public final class CouponAdapter4 extends BaseExpandableListAdapter {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Store groups in display order; every groupPosition indexes this list and all the per-group
     * maps below.
     */
    List<OrderInfoResponseEntity.StoreInfoBean> stores;
    /**
     * One dialog is reused for every store's coupon picker; CouponClickListener replaces its
     * content on each open.
     */
    Dialog couponDialog;
    /**
     * Per-group coupon lists: the store's own coupons with the shared ones appended. getChildView
     * fills each group's entry once.
     */
    HashMap<Integer, List<OrderInfoResponseEntity.CommonCouponBean>> couponsByStore = new HashMap<>();
    /**
     * Pre-coupon store totals (products plus postage) keyed by group. The coupon listeners
     * subtract from these values to get a discounted subtotal, and choosing a coupon never writes
     * here.
     */
    HashMap<Integer, Double> storeTotals = new HashMap<>();
    /**
     * Displays couponDiscount, which starts as the value passed to bindTotal and acts as the
     * running order total: choosing a coupon subtracts its price and releasing it adds the price
     * back.
     */
    TextView totalView;
    double couponDiscount;
    NestedExpandaleListView expandableListView;
    private List<OrderInfoResponseEntity.CommonCouponBean> coupons;
    /**
     * Postage per group as last computed by computeStoreTotal.
     */
    private HashMap<Integer, Double> postages = new HashMap<>();
    /**
     * Built on the thread that creates the adapter; getChildView posts the coupon hint updates to
     * it.
     */
    private Handler handler = new CouponHintHandler(this);

    public CouponAdapter4(Context context, List<OrderInfoResponseEntity.StoreInfoBean> dataList, NestedExpandaleListView expandableListView) {
        this.context = context;
        this.stores = dataList;
        couponDialog = new Dialog(context, R.style.my_dialog);
        this.expandableListView = expandableListView;
    }

    final Context context;

    /**
     * Sums each product's postage. When computePostage is false it also sums price times quantity;
     * it then caches the result, writes it onto the store and returns it with two decimals.
     * Example: products at 10.00 x2 and 5.50 x1 with postage 3 and 2 give "5.00" in postage mode
     * and 20.00+5.50+5.00 = "30.50" in total mode. Price, postage and quantity must be numeric
     * strings, otherwise parsing throws NumberFormatException.
     */
    private String computeStoreTotal(int groupPosition, boolean computePostage) {
        double postageTotal = 0;
        List<OrderInfoResponseEntity.StoreInfoBean.ProductBean> products = stores.get(groupPosition).getProduct();
        double sum1 = 0;
        for (int i = 0; i < products.size(); i++) {
            postageTotal += Double.valueOf(products.get(i).getSpe_info().getPostage());
            if (!computePostage)
                sum1 += Double.valueOf(products.get(i).getSpe_info().getPrice()) * Integer.valueOf(products.get(i).getNum());
        }
        double total = sum1 + postageTotal;
        String s;
        if (computePostage) {
            postages.put(groupPosition, postageTotal);
            stores.get(groupPosition).setAll_postage(postageTotal + "");
            s = String.format("%.2f", postageTotal);
        } else {
            storeTotals.put(groupPosition, total);
            s = String.format("%.2f", total);
            stores.get(groupPosition).setStore_total(s);
        }
        return s;
    }

    public final double getCouponDiscount() {
        return couponDiscount;
    }

    /**
     * Call this before any coupon is chosen, because the coupon listeners write to textView and
     * change discount in place.
     */
    public final void bindTotal(TextView textView, double discount) {
        totalView = textView;
        couponDiscount = discount;
    }

    /**
     * Marks each shared coupon as common. getChildView appends this same list to every store's
     * coupons, so the used flag set on one of these objects is seen in every store's list.
     */
    public final void setCoupons(List<OrderInfoResponseEntity.CommonCouponBean> coupons) {
        this.coupons = coupons;
        for (int i = 0; i < this.coupons.size(); i++) {
            coupons.get(i).setCommonCoupon(true);
        }
    }

    public final List<OrderInfoResponseEntity.StoreInfoBean> getStores() {
        return stores;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return stores.get(groupPosition).getProduct() == null ? 0 : stores.get(groupPosition).getProduct().get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OrderInfoResponseEntity.StoreInfoBean store = stores.get(groupPosition);
        List<OrderInfoResponseEntity.StoreInfoBean.ProductBean> product = store.getProduct();
        OrderInfoResponseEntity.StoreInfoBean.ProductBean data = product.get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.commit_goods_item, parent, false);
        }
        TextView productNameView = (TextView) convertView.findViewById(R.id.product_name);
        TextView productPriceView = (TextView) convertView.findViewById(R.id.now_price);
        TextView voucherView = (TextView) convertView.findViewById(R.id.tv_voucher);
        TextView productNum = (TextView) convertView.findViewById(R.id.tv_num);
        TextView tvDesciption = (TextView) convertView.findViewById(R.id.product_desciption);
        ImageView ivProfile = (ImageView) convertView.findViewById(R.id.product_profile);
        tvDesciption.setText(data.getSpe_info().getSpecification());
        Glide.with(context).load(store.getProduct().get(childPosition).getSpe_info().getImgurl()).apply(AppUtils.getImageOptions()).into(ivProfile);
        TextView delivery = (TextView) convertView.findViewById(R.id.delivery_method);
        TextView subtotal = (TextView) convertView.findViewById(R.id.sub_total);
        TextView state = (TextView) convertView.findViewById(R.id.state);
        LinearLayout llSelectCoupon = (LinearLayout) convertView.findViewById(R.id.select_coupon);
        productNameView.setText(data.getSpe_info().getProduct_title());
        productPriceView.setText("¥" + data.getSpe_info().getPrice());
        productNum.setText("x " + data.getNum());
        String voucherName = store.getVoucherName();
        // With no voucher chosen, the store total is recomputed from scratch. Once a voucher label
        // is set, only postage is refreshed, so the discounted subtotal written by the coupon
        // listeners stays in place.
        if (TextUtils.isEmpty(voucherName)) {
            delivery.setText("¥" + computeStoreTotal(groupPosition, true));
            computeStoreTotal(groupPosition, false);
            voucherView.setText("优惠券");
        } else {
            delivery.setText("¥" + computeStoreTotal(groupPosition, true));
            voucherView.setText(voucherName);
        }
        // Shows the stored subtotal string, which is either the computed total or the discounted
        // one.
        subtotal.setText("¥" + store.getStore_total());
        List<OrderInfoResponseEntity.CommonCouponBean> storeCoupons = store.getCoupon_info();
        // Runs once per group: the store's own list object is extended in place with the shared
        // coupons and cached, so later redraws do not append them again. A store whose coupon list
        // is null gets no entry, even when shared coupons exist.
        if (couponsByStore.get(groupPosition) == null && storeCoupons != null) {
            storeCoupons.addAll(coupons);
            couponsByStore.put(groupPosition, storeCoupons);
        }
        // Only a store's last product row shows the coupon selector, giving each store exactly
        // one.
        if (childPosition == product.size() - 1) {
            llSelectCoupon.setVisibility(View.VISIBLE);
        } else {
            llSelectCoupon.setVisibility(View.GONE);
        }
        // The check uses the store's list, which already holds the shared coupons after the merge.
        // The hint text is set through the handler rather than directly.
        if (storeCoupons == null || storeCoupons.size() == 0) {
            handler.obtainMessage(0, state).sendToTarget();
            llSelectCoupon.setClickable(false);
        } else {
            handler.obtainMessage(1, state).sendToTarget();
            llSelectCoupon.setOnClickListener(new CouponClickListener(this, groupPosition, childPosition));
        }
        return convertView;
    }


    @Override
    public final int getChildrenCount(int groupPosition) {
        // Returns 0 when the list, the store or its product list is missing, so that store shows
        // only its header.
        return stores != null && stores.get(groupPosition) != null&&stores.get(groupPosition).getProduct()!=null ? stores.get(groupPosition).getProduct().size() : 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return stores.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, unlike the child rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.store_name_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.store_name);
        textView.setText(stores.get(groupPosition).getStore_title());
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
