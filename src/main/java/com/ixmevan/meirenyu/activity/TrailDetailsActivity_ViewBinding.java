/*
 * Binds TrailDetailsActivity's fields to the views in a layout, wires its four clickable views,
 * and undoes both in unbind. The constructor looks up each id in source, casts the view to the
 * field's type and assigns it straight into the activity, so the fields can be used only after
 * construction. The back icon, store row, goods row and service text each get a listener that
 * holds this binding and the target. Those four views are kept so unbind can detach their
 * listeners. unbind clears the target first, so a second call throws instead of clearing twice.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class TrailDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also marks the bindings as already cleared.
     */
    private TrailDetailsActivity target;

    /**
     * Kept only so unbind can remove its click listener; the matching field in target is nulled
     * separately.
     */
    private View ivLeftView;
    private View storeDetailView;
    private View shopDetailsView;
    private View connectServiceView;

    @UiThread
    public TrailDetailsActivity_ViewBinding(TrailDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is found untyped first, so one View can be cast into the field and also
        // kept for unbind; the other views use the one-step typed lookup.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Each listener receives both this binding and target.
        view.setOnClickListener(new TrailDetailsClickListener1(this, target));

        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
        target.placeOfReceipt = Utils.findRequiredViewAsType(source, R.id.place_of_receipt, "field 'placeOfReceipt'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.chooseAdress = Utils.findRequiredViewAsType(source, R.id.choose_adress, "field 'chooseAdress'", LinearLayout.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", FrameLayout.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
        target.censor = Utils.findRequiredViewAsType(source, R.id.censor, "field 'censor'", TextView.class);
        target.censorTime = Utils.findRequiredViewAsType(source, R.id.censor_time, "field 'censorTime'", TextView.class);
        target.deliver = Utils.findRequiredViewAsType(source, R.id.deliver, "field 'deliver'", TextView.class);
        target.deliverTime = Utils.findRequiredViewAsType(source, R.id.deliver_time, "field 'deliverTime'", TextView.class);

        // The store row follows the same find, cast, keep and listen pattern as the back icon.
        view = Utils.findRequiredView(source, R.id.store_detail, "field 'storeDetail' and method 'onViewClicked'");
        target.storeDetail = Utils.castView(view, R.id.store_detail, "field 'storeDetail'", LinearLayout.class);
        storeDetailView = view;
        view.setOnClickListener(new TrailDetailsClickListener2(this, target));

        target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", ImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.initApplyTime = Utils.findRequiredViewAsType(source, R.id.init_apply_time, "field 'initApplyTime'", TextView.class);

        // The goods row follows the same pattern, with its own listener.
        view = Utils.findRequiredView(source, R.id.shop_details, "field 'shopDetails' and method 'onViewClicked'");
        target.shopDetails = Utils.castView(view, R.id.shop_details, "field 'shopDetails'", LinearLayout.class);
        shopDetailsView = view;
        view.setOnClickListener(new TrailDetailsClickListener3(this, target));

        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);

        // The service text is the fourth and last clickable view.
        view = Utils.findRequiredView(source, R.id.connect_service, "field 'connectService' and method 'onViewClicked'");
        target.connectService = Utils.castView(view, R.id.connect_service, "field 'connectService'", TextView.class);
        connectServiceView = view;
        view.setOnClickListener(new TrailDetailsClickListener4(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrailDetailsActivity target;
        // Reads and clears this.target in one step; a second unbind finds null and throws.
        if ((target = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field on the activity so it no longer holds the views.
        target.ivLeft = null;
        target.tvMiddle = null;
        target.consignee = null;
        target.phoneNum = null;
        target.placeOfReceipt = null;
        target.arrow = null;
        target.chooseAdress = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.rlProgress = null;
        target.apply = null;
        target.applyTime = null;
        target.censor = null;
        target.censorTime = null;
        target.deliver = null;
        target.deliverTime = null;
        target.storeDetail = null;
        target.goodsIcon = null;
        target.goodsName = null;
        target.num = null;
        target.initApplyTime = null;
        target.shopDetails = null;
        target.storeName = null;
        target.connectService = null;

        // Listeners are removed from the kept views before those references are dropped; this
        // relies on the constructor having set all four.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        storeDetailView.setOnClickListener(null);
        storeDetailView = null;
        shopDetailsView.setOnClickListener(null);
        shopDetailsView = null;
        connectServiceView.setOnClickListener(null);
        connectServiceView = null;
    }
}
