/*
 * Parses the category-page response and fills the SortsFragment fields that SortsTabSelectListener
 * reads later: brands, categories, the title list and both adapters. A parse failure, missing data
 * or any status other than "200" shows the empty view instead.
 */
package com.ixmevan.meirenyu.home;

import com.ixmevan.meirenyu.Entity.SortsBean;
import com.ixmevan.meirenyu.activity.Adapter.BrandAdapter;
import com.ixmevan.meirenyu.activity.Adapter.SortsTitleAdapter;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class SortsDataCallback implements HttpCallback {
    private SortsFragment sortsFragment;

    SortsDataCallback(SortsFragment fragment) {
        this.sortsFragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        String response = (String) data;
        sortsFragment.sortsData = JsonUtils.fromJson(response, SortsBean.class);
        // This check runs before the status test, so a null parse result or missing datas never
        // reaches the getDatas calls below.
        if (sortsFragment.sortsData == null || sortsFragment.sortsData.getDatas() == null) {
            sortsFragment.showEmpty();
            return;
        }
        if ("200".equals(sortsFragment.sortsData.getStatus())) {
            sortsFragment.brands = sortsFragment.sortsData.getDatas().getBrand();
            sortsFragment.categories = sortsFragment.sortsData.getDatas().getCategory();
            // Clearing first keeps a repeated request from appending duplicate titles.
            sortsFragment.titles.clear();
            // The list has one more title than there are categories. Slot 0 is the brand tab and
            // slot i shows category i-1, so 3 categories give 4 titles.
            for (int i = 0; i < sortsFragment.categories.size() + 1; i++) {
                if (i == 0) {
                    sortsFragment.titles.add("品牌");
                } else {
                    sortsFragment.titles.add(sortsFragment.categories.get(i - 1).getTitle());
                }
            }
            sortsFragment.titleAdapter = new SortsTitleAdapter(sortsFragment.getActivity(), sortsFragment.titles, 0,
                    new SortsTabSelectListener(sortsFragment)
            );
            sortsFragment.sortsTitle.setAdapter(sortsFragment.titleAdapter);
            // The grid starts on brands, matching title 0.
            sortsFragment.brandAdapter = new BrandAdapter(sortsFragment.getActivity(), sortsFragment.gridWidth);
            sortsFragment.brandAdapter.setBrands(sortsFragment.brands);
            sortsFragment.gvGridView.setAdapter(sortsFragment.brandAdapter);
            // Loading stops and the loaded flag is set only on this success path.
            sortsFragment.stopLoading();
            sortsFragment.setHasLoadedData(true);
        } else {
            sortsFragment.showEmpty();
        }
    }

    @Override
    public void onError() {
        sortsFragment.showEmpty();
    }
}
