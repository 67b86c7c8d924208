/*
 * Opens NewlyIncreasedActivity for the address at the captured position. It sends "state" set to
 * "0" and the address object itself under "addressBean".
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.NewlyIncreasedActivity;

import java.io.Serializable;
import java.util.List;

final class NewlyIncreasedClickListener implements View.OnClickListener{

    private AddressAdapter adapter;
    private int position;
    private List items;

    NewlyIncreasedClickListener(AddressAdapter adapter, List items, int position){
        this.adapter = adapter;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, NewlyIncreasedActivity.class);
        intent.putExtra("state", "0");
        // The element travels as a Serializable extra, so it must implement Serializable or the
        // cast throws.
        intent.putExtra("addressBean", (Serializable) items.get(position));
        adapter.context.startActivity(intent);
    }

}
