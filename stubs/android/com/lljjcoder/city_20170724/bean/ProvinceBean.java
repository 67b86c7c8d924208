/*
 * Stand-in for the city picker library (com.lljjcoder.city_20170724), which no registry serves,
 * written from the app's calls: a province with its cities.
 */
package com.lljjcoder.city_20170724.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProvinceBean {

    private final String name;
    private final List<CityBean> cities;

    public ProvinceBean(String name, CityBean... cities) {
        this.name = name;
        this.cities = new ArrayList<>(Arrays.asList(cities));
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }
}
