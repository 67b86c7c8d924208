package com.ixmevan.meirenyu.mvp.view;

/**
 * A product screen whose local stock count goes down after a purchase.
 */
public interface InventoryListener {

    void decreaseInventory();
}
