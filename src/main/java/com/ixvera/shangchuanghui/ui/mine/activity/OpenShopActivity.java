/*
 * Shows the activity_open_shop layout under the title set by initTitle; initData holds no other
 * logic.
 */
package com.ixvera.shangchuanghui.ui.mine.activity;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.base.BaseActivity;

/**
 * 我要开店：入驻申请的上一步，提交成功后由 StoreActivity 关闭。
 */
public class OpenShopActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_shop;
    }

    @Override
    protected void initData() {
        initTitle("我要开店");
    }
}
