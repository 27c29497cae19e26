/*
 * Application subclass that creates the shared PreferenceProvider at startup and offers static
 * helpers that start an activity by class, optionally with extras.
 */
package com.ixvera.shangchuanghui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.shangchuanghui.utils.PreferenceProvider;

public class MyApplication extends Application {
    /**
     * Static and assigned in onCreate, so it is null until the Application has been created.
     */
    public static PreferenceProvider mPreferenceProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferenceProvider = new PreferenceProvider(this);
    }

    public static void openActivity(Context context, Class<?> cls) {
        // Delegates with a null bundle, so no extras are attached.
        openActivity(context, cls, null);
    }

    /**
     * bundle 作为 extras 传给目标界面
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        // 非 Activity 的 context 需要新任务栈
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
