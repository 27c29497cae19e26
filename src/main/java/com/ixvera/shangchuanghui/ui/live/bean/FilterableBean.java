package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * A row of the bottom menu: the text it shows.
 */
public interface FilterableBean {

    String getFilterString();
}
