package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * A page of live rooms; each room is a RecordsBean, a card like LiveInfoBean.
 */
public class LiveListNewBean {

    public static class RecordsBean extends LiveInfoBean {
    }
}
