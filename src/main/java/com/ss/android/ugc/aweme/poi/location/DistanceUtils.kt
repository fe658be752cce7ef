package com.ss.android.ugc.aweme.poi.location

import android.content.Context
import com.ss.android.ugc.aweme.poi.utils.DistanceFormatter

/** A distance in metres as the place pages show it. */
object DistanceUtils {
    @JvmStatic
    fun formatDistance(context: Context?, distance: Double): String =
            if (context == null) "" else DistanceFormatter.formatDistanceTiered(context, distance / 1000)
}
