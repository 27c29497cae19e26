/*
 * Wraps the private SharedPreferences file named preference: it reads the user type, empty when
 * unset, and writes latitude and longitude as strings.
 */
package com.ixvera.shangchuanghui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户信息与位置
 */
public class PreferenceProvider {
    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        mPreferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public String getUserType() {
        return mPreferences.getString("userType", "");
    }

    public void setLatitude(String latitude) {
        // apply writes to disk in the background and returns at once; a later read of the same
        // preferences already sees the value.
        mPreferences.edit().putString("latitude", latitude).apply();
    }

    public void setLongitude(String longitude) {
        mPreferences.edit().putString("longitude", longitude).apply();
    }
}
