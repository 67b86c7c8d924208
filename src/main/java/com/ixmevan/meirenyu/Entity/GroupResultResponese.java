/*
 * Holds one team order with its status. It reuses the team block class of GroupBookingListBean, so
 * the same fields and status_id codes apply.
 */
package com.ixmevan.meirenyu.Entity;

/**
 * Reply of ShopOrders/teamOrderInfo: one team order.
 */
public class GroupResultResponese {
    private String status;
    private GroupBookingListBean.OrderListBean.ProductBean.TeambuyInfoBean order_info;

    public String getStatus() {
        return status;
    }

    public GroupBookingListBean.OrderListBean.ProductBean.TeambuyInfoBean getOrder_info() {
        return order_info;
    }
}
