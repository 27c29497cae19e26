package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * Goods of a live room; only named by LiveGoodsListAdapter.OnButtonClickListener.
 */
public class LiveGoodsBean {
}
