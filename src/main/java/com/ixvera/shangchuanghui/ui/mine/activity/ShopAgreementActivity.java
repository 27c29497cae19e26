/*
 * Static screen: the layout comes from getLayoutId, and initData only sets the title bar text.
 */
package com.ixvera.shangchuanghui.ui.mine.activity;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.base.BaseActivity;

/**
 * 入驻协议：协议文字见 string/shop_agreement。
 */
public class ShopAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_agreement;
    }

    @Override
    protected void initData() {
        initTitle("入驻协议");
    }
}
