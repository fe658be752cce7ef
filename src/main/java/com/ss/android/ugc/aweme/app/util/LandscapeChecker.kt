/*
 * Reads a page's current orientation from its configuration; a null activity, or any orientation
 * but landscape, gives false.
 */
package com.ss.android.ugc.aweme.app.util

import android.app.Activity
import android.content.res.Configuration

/** Whether a page stands in landscape. */
object LandscapeChecker {
    @JvmStatic
    fun isLandscape(activity: Activity?): Boolean =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
}
