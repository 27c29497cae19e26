package com.ixvera.commoncore.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        // Log.e 不接受 null 消息
        Log.e(tag, "" + msg);
    }
}
