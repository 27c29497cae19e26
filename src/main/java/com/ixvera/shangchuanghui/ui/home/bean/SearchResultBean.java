package com.ixvera.shangchuanghui.ui.home.bean;

/**
 * One goods row: name, stored picture path and price.
 */
public class SearchResultBean {

    private String goodsName;
    private String picture;
    private String price;

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }
}
