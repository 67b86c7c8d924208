/*
 * Stand-in for the city picker library (com.lljjcoder.city_20170724), which no registry serves,
 * written from the app's calls: a city with its districts.
 */
package com.lljjcoder.city_20170724.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {

    private final String name;
    private final List<DistrictBean> districts = new ArrayList<>();

    public CityBean(String name, String... districtNames) {
        this.name = name;
        for (String districtName : districtNames) {
            districts.add(new DistrictBean(districtName));
        }
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistricts() {
        return districts;
    }
}
