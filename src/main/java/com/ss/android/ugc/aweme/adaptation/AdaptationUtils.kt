package com.ss.android.ugc.aweme.adaptation

import android.app.Activity

/** The app's adaptation to tall screens, where a full-screen page also covers the status bar. */
object AdaptationUtils {
    /** The height a full-screen page gains over the window: the status bar's. */
    @JvmStatic
    fun getAdaptationHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
