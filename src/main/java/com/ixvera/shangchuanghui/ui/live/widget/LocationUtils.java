/*
 * registerLocation picks a provider, reports the cached last known location if there is one, then
 * subscribes for updates, forwarding each event to the caller's listener. getLocality separately
 * turns coordinates into a city name. The two methods share no state.
 */
package com.ixvera.shangchuanghui.ui.live.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location through LocationManager (network first, then GPS) and the city through Geocoder.
 * The caller holds the location permission.
 */
public class LocationUtils {

    public static void registerLocation(Context context, final OnLocationResultListener listener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider;
        // Network is checked before GPS; with neither enabled the listener only gets
        // cannotLocation and no updates are requested.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            listener.cannotLocation("无法定位，请打开定位服务");
            return;
        }
        // A null cached location is skipped silently, so the caller may hear nothing until the
        // first update arrives.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            listener.getLastKnownLocation(location);
        }
        // Updates are requested with a 1000 ms minimum interval and a 0 m minimum distance, so
        // every movement may be reported.
        locationManager.requestLocationUpdates(provider, 1000, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }
        });
    }

    /**
     * The city of the point, or "" when Geocoder finds none.
     */
    public static String getLocality(Context context, double latitude, double longitude) {
        try {
            // Only the first Geocoder match is asked for; its locality may itself be null, and is
            // returned as it is.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            // An IOException, such as a network failure, is printed and falls through to the empty
            // result.
            e.printStackTrace();
        }
        return "";
    }

    public interface OnLocationResultListener {
        void cannotLocation(String message);

        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String providers, int status, Bundle extras);
    }
}
