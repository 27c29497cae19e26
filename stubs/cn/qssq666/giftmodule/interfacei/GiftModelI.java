// Stand-in for the gift-animation library: a gift as the gift bar shows it.
package cn.qssq666.giftmodule.interfacei;

public interface GiftModelI {
    String getGiftImage();
}
