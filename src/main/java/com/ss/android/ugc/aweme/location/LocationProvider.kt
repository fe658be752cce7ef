package com.ss.android.ugc.aweme.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.poi.PoiLocation

/**
 * Plain stand-in for the device's location service (a device, not rebuilt here): the position is
 * the one the setting `aweme.location` gives ("latitude,longitude", a system property); without
 * it the device knows no position.
 */
class LocationProvider private constructor() {
    fun getLocation(): Location? {
        val parts = System.getProperty("aweme.location")?.split(",") ?: return null
        val latitude = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return Location("setting").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    /** The last position the device knows, as a place; null while it knows none. */
    fun getLastLocation(): PoiLocation? = getLocation()?.let { PoiLocation(it.latitude, it.longitude) }

    companion object {
        private val instance = LocationProvider()

        /** Whether the app may read the device's position. */
        @JvmStatic
        fun isLocationPermissionGranted(): Boolean {
            val context = AppContextManager.INSTANCE.getApplicationContext()
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun getInstance(context: Context?): LocationProvider = instance
    }
}
