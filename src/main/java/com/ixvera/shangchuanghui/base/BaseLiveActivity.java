/*
 * Live screen base that sets fitsSystemWindows on the layout root.
 */
package com.ixvera.shangchuanghui.base;

import android.os.Bundle;
import android.view.ViewGroup;

/**
 * 直播界面的基类
 */
public abstract class BaseLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // Child 0 of the content frame is the root inflated from getLayoutId; initData has already
        // run by this point.
        content.getChildAt(0).setFitsSystemWindows(needFitsSystemWindows());
    }

    /**
     * 布局是否为系统栏留出空间
     */
    protected boolean needFitsSystemWindows() {
        return true;
    }
}
