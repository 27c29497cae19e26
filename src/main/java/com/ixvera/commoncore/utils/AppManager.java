/*
 * Single eagerly created instance holding open activities in the order they were added;
 * finishActivity walks that list to close every screen of one exact class.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity，BaseActivity 在 onCreate 加入、onDestroy 移除
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Walks a copy, so removing from the live list inside the loop cannot throw
        // ConcurrentModificationException; the class match is exact, so subclasses of cls stay
        // open.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }
}
