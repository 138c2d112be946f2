// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): a plain location
// device. start() hands every registered listener the device's last known location from
// LocationManager (the newest of its providers), with the address from the device's Geocoder
// when the option asks for one, again every scan span while started. When there is none (or no
// permission) the report has type TypeCriteriaException.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {

    private static boolean agreePrivacy;

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            requestLocation();
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(tick);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** Looks the location up once and reports it; false when the client is not started. */
    public boolean requestLocation() {
        if (!started) {
            return false;
        }
        final boolean needAddress = option.isNeedAddress;
        new Thread(() -> {
            final BDLocation location = locate(needAddress);
            main.post(() -> deliver(location));
        }, "LocationClient").start();
        return true;
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) {
            l.onReceiveLocation(location);
        }
    }

    private BDLocation locate(boolean needAddress) {
        BDLocation result = new BDLocation();
        // Only the type's name is copied here; the point from LocationManager (WGS84) is not
        // converted into it, whereas Baidu's SDK gives its coordinates in the asked system.
        result.setCoorType(option.coorType);
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                for (String provider : manager.getProviders(true)) {
                    if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                        continue;
                    }
                    // Only the last known fix of each provider is read and no new fix is
                    // requested, unlike Baidu's client, which locates afresh on each request.
                    Location l = manager.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            } catch (SecurityException e) {
                best = null;
            }
        }
        if (best == null) {
            return result;
        }
        result.setLocType(LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        result.setRadius(best.getAccuracy());
        result.setDirection(best.hasBearing() ? best.getBearing() : -1);
        result.setSpeed(best.getSpeed());
        result.setAltitude(best.getAltitude());
        result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(best.getTime())));
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    result.setAddress(found.get(0));
                }
            } catch (Exception e) {
                // no address: the point is still reported
            }
        }
        return result;
    }
}
