/*
 * An outer holder with no members of its own. ShopApplyBean carries the fields of a returned
 * application: shop name, area, detail address, logo and the certificate entries. It is
 * Serializable, so it can be placed in an Intent extra.
 */
package com.ixvera.shangchuanghui.ui.mine.bean;

import java.io.Serializable;

/**
 * A returned shop application; ShopApplyBean is passed to StoreActivity as the "bean" extra.
 */
public class ApplyFailBean {

    /**
     * Read-only: there are no setters or constructor arguments, so values come in from outside the
     * class, and any getter may return null when its field was never assigned.
     */
    public static class ShopApplyBean implements Serializable {
        private String shopName;
        private String shopAreap;
        private String shopAreac;
        private String shopAddressDetail;
        private String businessLicenceNumberElectronic;//营业执照
        private String shopLogo;
        private String trademarkCertificate;//商标
        private String authCertificate;//授权
        private String businessLicense;//经营许可

        public String getShopName() {
            return shopName;
        }

        public String getShopAreap() {
            return shopAreap;
        }

        public String getShopAreac() {
            return shopAreac;
        }

        public String getShopAddressDetail() {
            return shopAddressDetail;
        }

        public String getBusinessLicenceNumberElectronic() {
            return businessLicenceNumberElectronic;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getTrademarkCertificate() {
            return trademarkCertificate;
        }

        public String getAuthCertificate() {
            return authCertificate;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }
    }
}
