/*
 * Static confirmation screen: only the layout and the title bar text are set.
 */
package com.ixvera.shangchuanghui.ui.mine.activity;

import com.ixvera.shangchuanghui.R;
import com.ixvera.shangchuanghui.base.BaseActivity;

/**
 * 入驻申请提交成功，等待审核。
 */
public class SubmitActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit;
    }

    @Override
    protected void initData() {
        initTitle("提交成功");
    }
}
