package com.ss.android.ugc.aweme.poi.model

import java.io.Serializable

/** The place that a room-booking sheet is opened for ("poi_bundle"), and where it was opened from. */
class PoiBundle : Serializable {
    @JvmField
    var poiId: String? = null
    @JvmField
    var awemeid: String? = null
    @JvmField
    var queryType: String? = null
    @JvmField
    var from: String? = null
    @JvmField
    var cityCode: String? = null
    @JvmField
    var backendType: String? = null
}
