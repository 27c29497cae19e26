/*
 * One province node as the picker reads it: getPickerViewText gives the name to show, and the
 * nested CityBean list carries each city's name and its list of area names.
 */
package com.ixvera.shangchuanghui.ui.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json: {"name":"...","city":[{"name":"...","area":[...]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    // 选择器显示省份名称
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are bare strings, so the third level carries names only, with no ids.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
