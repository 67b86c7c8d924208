/*
 * Writes the region chosen in the city picker into the activity's cityText as the province, city
 * and district names joined by single spaces, for example "A B C".
 */
package com.ixmevan.meirenyu.activity;

import com.lljjcoder.city_20170724.CityPickerView;
import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

final class CityPickedListener implements CityPickerView.OnCityItemClickListener {

    private NewlyIncreasedActivity activity;

    CityPickedListener(NewlyIncreasedActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling leaves cityText as it was, because the text is only written on selection.
     */
    @Override
    public final void onCancel() {

    }

    @Override
    public final void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
        activity.cityText.setText(provinceBean.getName() + " " + cityBean.getName() + " " + districtBean.getName());
    }
}
