/*
 * Wraps the system LocationManager to return the newest last-known fix among the enabled
 * providers. Nothing is requested from the providers, so the result is only as fresh as the
 * providers' caches.
 */
package cn.velneria.children.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位工具：取设备最近一次的定位
 */
public class LocationTool {

    private LocationManager locationManager;

    public LocationTool(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 各个可用定位方式中最新的一次定位，没有定位或没有定位权限时返回 null
     */
    public Location getLocation() {
        Location best = null;
        try {
            // getProviders(true) lists enabled providers only.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp; providers with no fix are skipped.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A missing location permission ends the loop, and whatever fix was found before it is
            // still returned.
            e.printStackTrace();
        }
        return best;
    }

    /**
     * 用完后释放定位服务
     */
    public void closeLocation() {
        // Drops the manager reference, so getLocation must not be called afterwards.
        locationManager = null;
    }
}
