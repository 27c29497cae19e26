// Stand-in for the gift-animation library: the sender as the gift bar shows it.
package cn.qssq666.giftmodule.interfacei;

public interface UserInfoI {
    String getFace();
}
