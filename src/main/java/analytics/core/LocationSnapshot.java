/*
 * One location report handed to observers: reporting flag, permission state and a Location that
 * may be null or stale, with index always -1.
 */
package analytics.core;

import android.location.Location;

public final class LocationSnapshot {
    public boolean locationEnabled;

    public boolean permissionGranted;

    public final Location location;

    public final int index = -1;

    public LocationSnapshot(boolean locationEnabled, boolean permissionGranted, Location location) {
        this.locationEnabled = locationEnabled;
        this.permissionGranted = permissionGranted;
        this.location = location;
    }
}
