/*
 * A process-wide instance holds the application context and the location manager. Each
 * showLocation call checks permission and takes the newest last-known fix over the enabled
 * providers. The first permitted call also registers one listener, which keeps overwriting the
 * cached fix from then on. removeLocationUpdatesListener unregisters it, so a later showLocation
 * registers again.
 */
package com.normevio.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The device's last known location, kept fresh by a listener on the network/GPS provider while
 * the app has the location permission.
 */
public class LocationUtils {

    private static LocationUtils sInstance;
    /**
     * The application context, so the singleton does not keep an activity alive.
     */
    private final Context mContext;
    private final LocationManager mLocationManager;
    private Location mLocation;
    private boolean mListening;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Updates replace the cached fix unconditionally, while showLocation only takes a
            // last-known fix that is newer.
            mLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationUtils(context);
        }
        return sInstance;
    }

    private boolean permitted() {
        // Either the fine or the coarse permission is enough.
        return mContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newest fix known, or null; starts listening for updates when permitted.
     */
    @SuppressLint("MissingPermission")
    public Location showLocation() {
        if (mLocationManager == null || !permitted()) {
            return null;
        }
        for (String provider : mLocationManager.getProviders(true)) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            // Keeps whichever fix has the latest timestamp. A provider fix from time 5000 replaces
            // a cached one from 3000, but not one from 7000.
            if (last != null && (mLocation == null || last.getTime() > mLocation.getTime())) {
                mLocation = last;
            }
            // Listening starts on the first enabled provider other than passive, in the order
            // getProviders returns them. Updates come at most every 60 s or 100 m and are
            // delivered on the main looper.
            if (!mListening && !LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                mLocationManager.requestLocationUpdates(provider, 60000, 100, mListener, Looper.getMainLooper());
                mListening = true;
            }
        }
        return mLocation;
    }

    public void removeLocationUpdatesListener() {
        // Guarded by mListening, so the call does nothing when no listener is registered.
        if (mLocationManager != null && mListening) {
            mLocationManager.removeUpdates(mListener);
            mListening = false;
        }
    }
}
