/*
 * An immutable point that only Builder can create, since the constructor is private. distanceTo
 * measures with Android's Location.distanceBetween.
 */
package com.ss.android.ugc.aweme.poi.location

import android.location.Location

/** A point on the map in the coordinate system it was given in. */
class PoiLocation private constructor(val latitude: Double, val longitude: Double, val coordinateType: CoordinateType) {
    /**
     * distanceTo reads only latitude and longitude; it does not look at this type.
     */
    enum class CoordinateType { WGS84, GCJ02 }

    /** Metres between this point and [other]. */
    fun distanceTo(other: PoiLocation): Double {
        // distanceBetween writes the distance in metres to result[0]. A one-element array asks for
        // the distance without the bearings, and the float result is widened to Double.
        val result = FloatArray(1)
        Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result)
        return result[0].toDouble()
    }

    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var coordinateType = CoordinateType.WGS84
        fun latitude(latitude: Double) = apply { this.latitude = latitude }
        fun longitude(longitude: Double) = apply { this.longitude = longitude }
        fun coordinateType(type: CoordinateType) = apply { this.coordinateType = type }
        /**
         * Fields left unset build as 0.0, 0.0 in WGS84.
         */
        fun build() = PoiLocation(latitude, longitude, coordinateType)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
