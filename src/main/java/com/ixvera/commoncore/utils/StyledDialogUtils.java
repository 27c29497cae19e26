/*
 * Keeps at most one tracked ProgressDialog in a shared instance: loading creates and shows it, and
 * dismissLoading closes it and drops the reference.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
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
     * 同一界面的加载框已在显示时沿用它
     */
    public void loading(Context context) {
        // Reuse needs the same Activity object as owner; a non-Activity context never gets an
        // owner, so each such call makes a new dialog.
        if (mDialog != null && mDialog.isShowing() && mDialog.getOwnerActivity() == context)
            return;
        mDialog = new ProgressDialog(context);
        if (context instanceof Activity)
            mDialog.setOwnerActivity((Activity) context);
        mDialog.setMessage("加载中...");
        mDialog.show();
    }

    public void dismissLoading() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = null;
    }
}
