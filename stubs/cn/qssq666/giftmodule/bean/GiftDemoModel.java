// Stand-in for the gift-animation library: the gift model the app's gift bar casts to, with its
// show count.
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.GiftModelI;

public class GiftDemoModel implements GiftModelI {
    private int showcount;

    /** The app never sets a picture on this model, so there is none. */
    @Override
    public String getGiftImage() {
        return null;
    }

    public int getShowcount() {
        return showcount;
    }

    public void setShowcount(int showcount) {
        this.showcount = showcount;
    }
}
