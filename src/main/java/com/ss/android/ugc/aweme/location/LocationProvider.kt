package com.ss.android.ugc.aweme.location

import android.content.Context
import android.location.Location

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

    companion object {
        private val instance = LocationProvider()

        @JvmStatic
        fun getInstance(context: Context?): LocationProvider = instance
    }
}
