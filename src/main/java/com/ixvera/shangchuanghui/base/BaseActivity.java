/*
 * Base screen that inflates the subclass layout, binds its views, registers with AppManager and
 * then runs initData; it also supplies a shared title bar setup and a toast helper.
 */
package com.ixvera.shangchuanghui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.shangchuanghui.R;

public abstract class BaseActivity extends Activity {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views already exist in the layout.
        ButterKnife.bind(this);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // Runs last, so subclasses can use bound views and mContext inside it.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * 标题栏：设置标题，返回键关闭界面
     */
    protected void initTitle(String title) {
        // The layout must contain center_title and rl_back, or findViewById returns null and this
        // throws.
        TextView centerTitle = findViewById(R.id.center_title);
        centerTitle.setText(title);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
