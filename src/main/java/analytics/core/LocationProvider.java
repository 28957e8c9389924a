/*
 * Publishes location snapshots that combine a reporting flag, whether a location permission is
 * held, and the device's last known location. An app-state observer registered in the constructor
 * tracks foreground state and republishes on entering the foreground, setLocationEnabled
 * republishes asynchronously, and each newly registered observer gets its own snapshot from an
 * async task. Every path asks lastKnownLocation, which yields null when reporting is off, the app
 * is backgrounded, no permission is held or no LocationManager exists. A null lookup leaves the
 * cached location in place, so that older location is sent instead.
 */
package analytics.core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class LocationProvider extends DataProvider<LocationSnapshot> {
    /**
     * Set only as a side effect of lastKnownLocation, so it stays false until a lookup runs while
     * enabled and in the foreground.
     */
    public boolean permissionGranted;

    public boolean inForeground;

    /**
     * Holds the most recent non-null lookup; a null lookup never clears it, so snapshots can carry
     * a stale location.
     */
    public Location lastLocation;

    public Observer<AppStateEvent> appStateObserver;

    public AppStateSource appStateProvider;

    public boolean locationEnabled = true;

    public LocationProvider(AppStateSource appStateSource) {
        super("LocationProvider");
        this.permissionGranted = false;
        this.inForeground = false;
        this.lastLocation = null;
        // Foreground state is updated on every event, but publishing happens only on foreground,
        // since lookups in the background return null.
        this.appStateObserver = new Observer<AppStateEvent>() {
            @Override
            public final void onEvent(AppStateEvent appStateEvent) {
                LocationProvider.setInForeground(LocationProvider.this, appStateEvent.state == AppState.FOREGROUND);
                if (LocationProvider.isInForeground(LocationProvider.this)) {
                    LocationProvider.this.publish();
                }
            }
        };
        this.appStateProvider = appStateSource;
        this.appStateProvider.register(this.appStateObserver);
    }

    /**
     * Static accessors used from the inner observer and task classes; each setter returns the
     * value it stores.
     */
    public static boolean setInForeground(LocationProvider locationProvider, boolean foreground) {
        locationProvider.inForeground = foreground;
        return foreground;
    }

    public static boolean isInForeground(LocationProvider locationProvider) {
        return locationProvider.inForeground;
    }

    public final void publish() {
        Location lastKnownLocation = lastKnownLocation();
        if (lastKnownLocation != null) {
            lastLocation = lastKnownLocation;
        }
        notifyObservers(new LocationSnapshot(locationEnabled, permissionGranted, lastLocation));
    }

    @Override
    public final void register(final Observer<LocationSnapshot> observer) {
        super.register(observer);
        // Only the newly registered observer receives this snapshot, built off the calling thread;
        // existing observers are not notified.
        runAsync(new Task() {
            @Override
            public final void perform() {
                Location fetchLocation = LocationProvider.fetchLocation(LocationProvider.this);
                if (fetchLocation != null) {
                    LocationProvider.setLastLocation(LocationProvider.this, fetchLocation);
                }
                observer.onEvent(
                        new LocationSnapshot(LocationProvider.isLocationEnabled(LocationProvider.this),
                                LocationProvider.isPermissionGranted(LocationProvider.this),
                                LocationProvider.getLastLocation(LocationProvider.this)));
            }
        });
    }

    public static Location getLastLocation(LocationProvider locationProvider) {
        return locationProvider.lastLocation;
    }

    public static Location setLastLocation(LocationProvider locationProvider, Location location) {
        locationProvider.lastLocation = location;
        return location;
    }

    public static Location fetchLocation(LocationProvider locationProvider) {
        return locationProvider.lastKnownLocation();
    }

    public static boolean isLocationEnabled(LocationProvider locationProvider) {
        return locationProvider.locationEnabled;
    }

    public static boolean isPermissionGranted(LocationProvider locationProvider) {
        return locationProvider.permissionGranted;
    }

    // Only queried while location reporting is enabled and the app is in the foreground
    @SuppressLint("MissingPermission")
    public final Location lastKnownLocation() {
        String provider;
        if (!this.locationEnabled || !this.inForeground) {
            return null;
        }
        if (!PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Recorded before returning so the next snapshot reports the missing permission.
            this.permissionGranted = false;
            return null;
        }
        // Fine permission selects the passive provider; with only coarse permission the network
        // provider is used.
        if (PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        } else {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        this.permissionGranted = true;
        LocationManager locationManager = (LocationManager) ContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        return locationManager.getLastKnownLocation(provider);
    }

    public final void setLocationEnabled(final boolean enabled) {
        this.locationEnabled = enabled;
        if (!enabled) {
            Logger.warn("LocationProvider", "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics.");
        }
        // Publishes even when disabling, so observers see locationEnabled false; the lookup then
        // returns null and the cached location is still sent.
        runAsync(new Task() {
            @Override
            public final void perform() {
                LocationProvider.this.publish();
            }
        });
    }
}
