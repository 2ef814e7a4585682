/*
 * Returns the distance in metres between two latitude/longitude pairs, as computed by
 * Location.distanceTo on the WGS84 ellipsoid.
 */
package com.garnotix.skodamediaservices.util;

import android.location.Location;

public class LocationUtils {

    public static float getDistanceToLocation(double oldLat, double oldLong, double newLat, double newLong) {
        Location oldLocation = new Location("");
        oldLocation.setLatitude(oldLat);
        oldLocation.setLongitude(oldLong);
        Location newLocation = new Location("");
        newLocation.setLatitude(newLat);
        newLocation.setLongitude(newLong);

        return oldLocation.distanceTo(newLocation);
    }
}
