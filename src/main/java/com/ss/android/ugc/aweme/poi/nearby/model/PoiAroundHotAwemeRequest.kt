/*
 * Mutable holder of the values the fetcher sends as query parameters.
 */
package com.ss.android.ugc.aweme.poi.nearby.model

class PoiAroundHotAwemeRequest(
    var poiId: String = "",
    var page: Int = 0,
    var sceneType: Int = 0,
    var pageSize: Int = 18
)
