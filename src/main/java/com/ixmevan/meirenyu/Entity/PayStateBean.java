/*
 * Carries a payment state, optionally with a merged-order value and a payment type set through the
 * three-argument constructor.
 */
package com.ixmevan.meirenyu.Entity;

public class PayStateBean
{
    private  String PayState;
    /**
     * Neither this field nor PayType has a getter or setter; only the constructor fills them.
     */
    private  String MergeOrder;
    private  String PayType;

    public PayStateBean(String state)
    {
        PayState=state;
    }

    public PayStateBean(String payState, String mergeOrder, String payType)
    {
        PayState = payState;
        MergeOrder = mergeOrder;
        PayType = payType;
    }

    public String getPayState()
    {
        return PayState;
    }

    public void setPayState(String PayState)
    {
        this.PayState = PayState;
    }
}
