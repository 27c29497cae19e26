package com.ixvera.shangchuanghui.ui.live.bean;

import java.io.Serializable;

/**
 * The anchor's shop window; DataBean is one goods item of it.
 */
public class AnchorBussinesShopWindowHome {

    /**
     * A showcase goods item; picture is a stored path.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String goodsName;
        private String picture;
        private String price;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }
    }
}
