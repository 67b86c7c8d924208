/*
 * Returning false from onGroupClick leaves the tap to ExpandableListView's own handling, so groups
 * still expand and collapse.
 */
package com.ixmevan.meirenyu.home;

import android.view.View;
import android.widget.ExpandableListView;

final class ShoppingCartGroupClickListener implements ExpandableListView.OnGroupClickListener {
    ShoppingCartGroupClickListener(ShoppingCartFragment shoppingCartFragment) {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
