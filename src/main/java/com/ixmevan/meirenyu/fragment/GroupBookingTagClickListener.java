/*
 * Moves a single-selection highlight within a TagsLayout. On click it resets the background of the
 * child at the fragment's shared index. It then highlights its own tag and stores that tag's index
 * as the new selection.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.TagsLayout;

final class GroupBookingTagClickListener implements View.OnClickListener {
    private GroupBookingFragment fragment;

    private TagsLayout tagsLayout;
    private TextView tagView;
    private int tagIndex;

    GroupBookingTagClickListener(GroupBookingFragment fragment, TagsLayout tagsLayout, TextView tagView, int tagIndex) {
        this.fragment = fragment;
        this.tagsLayout = tagsLayout;
        this.tagView = tagView;
        this.tagIndex = tagIndex;
    }

    @Override
    public final void onClick(View view) {
        // fragment.index must be read before it is overwritten so the old tag can be cleared.
        // Clicking the tag that is already selected resets it and then highlights it again.
        tagsLayout.getChildAt(fragment.index).setBackgroundResource(R.drawable.corner_stroke_gray_3);
        tagView.setBackgroundResource(R.drawable.corner_bg_red_10);
        fragment.index = tagIndex;
    }
}
