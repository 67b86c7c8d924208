/*
 * Shows a single section heading: the constructor finds the title view, and setText replaces its
 * text with the given string.
 */
package com.ixmevan.meirenyu.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;

public class TextHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public TextHolder(View itemView) {
        super(itemView);
        title=(TextView)itemView.findViewById(R.id.today_recommed);
    }

    public final void setText(String body) {
        title.setText(body);
    }

}
