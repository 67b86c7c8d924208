/*
 * Stand-in for the city picker library (com.lljjcoder.city_20170724), which no registry serves,
 * written from the app's calls: a district of a city.
 */
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
