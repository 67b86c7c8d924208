/*
 * Routes check events from AddressAdapter rows to AddressActivity's static helpers, reaching the
 * activity through the AddressCallback it was given.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.activity.Adapter.AddressAdapter;

final class AddressActionListener implements AddressAdapter.OnItemCheckListener {

    private AddressCallback adapter;

    AddressActionListener(AddressCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemCheck(int position, int state) {
        // state 0 sets the address as default, any other value deletes it
        if (state == 0) {
            // The position is the adapter row index and is passed through unchanged.
            AddressActivity.selectAddress(adapter.activity, position);
        } else {
            AddressActivity.showDeleteDialog(adapter.activity, position);
        }
    }
}
