package com.ixvera.commoncore.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载框
 */
public class StyledDialogUtils {
    private static final StyledDialogUtils INSTANCE = new StyledDialogUtils();
    private ProgressDialog mDialog;

    private StyledDialogUtils() {
    }

    public static StyledDialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 已在显示时沿用当前的加载框
     */
    public void loading(Context context) {
        if (mDialog != null && mDialog.isShowing())
            return;
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("加载中...");
        mDialog.show();
    }

    public void dismissLoading() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = null;
    }
}
