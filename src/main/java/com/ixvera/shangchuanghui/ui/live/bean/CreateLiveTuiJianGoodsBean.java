package com.ixvera.shangchuanghui.ui.live.bean;

/**
 * A recommended goods item; thumb is a full picture URL.
 */
public class CreateLiveTuiJianGoodsBean {

    private String id;
    private String goods_name;
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
