package com.ss.android.ugc.aweme.poi;

/** A position on the map, as the device gives it. */
public class PoiLocation {
    public double latitude;
    public double longitude;

    public PoiLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
