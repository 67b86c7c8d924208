/*
 * Switches the grid when a side title is picked. Index 0 shows brands in two columns without
 * lines, and any other index shows that category's subcategories in three columns with lines.
 */
package com.ixmevan.meirenyu.home;

import com.ixmevan.meirenyu.activity.Adapter.CategoryGridAdapter;
import com.ixmevan.meirenyu.activity.Adapter.SortsTitleAdapter;

final class SortsTabSelectListener implements SortsTitleAdapter.OnTitleSelectedListener {
    private SortsFragment sortsFragment;

    SortsTabSelectListener(SortsFragment fragment) {
        this.sortsFragment = fragment;
    }

    @Override
    public void onTitleSelected(int index) {
        if (index == 0) { // 品牌
            sortsFragment.brandAdapter.setBrands(sortsFragment.brands);
            sortsFragment.gvGridView.setNumColumns(2);
            sortsFragment.gvGridView.setDrawLines(false);
            sortsFragment.gvGridView.setAdapter(sortsFragment.brandAdapter);
        } else {
            // Created lazily on the first category tab and reused after that. It needs the
            // gridWidth computed in init.
            if (sortsFragment.categoryAdapter == null) {
                sortsFragment.categoryAdapter = new CategoryGridAdapter(sortsFragment.getActivity(), sortsFragment.gridWidth);
            }
            // Titles are offset by the brand slot, so index 2 shows categories.get(1).
            sortsFragment.categoryAdapter.setCategories(sortsFragment.categories.get(index - 1).getCategory());
            sortsFragment.gvGridView.setDrawLines(true);
            sortsFragment.gvGridView.setAdapter(sortsFragment.categoryAdapter);
            sortsFragment.gvGridView.setNumColumns(3);
        }
    }
}
