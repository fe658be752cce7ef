package com.ss.android.ugc.aweme.longvideo.api.abs

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.feed.model.Video

/**
 * Turns a long video's page between portrait and landscape, and tells its listener which way the
 * page now stands once the configuration has changed.
 */
class RotateHelper(private val activity: AmeSSActivity, val video: Video?) {

    /** Hears the page turned: [landscape] true once it stands in landscape. */
    interface OnRotateListener {
        fun onRotate(landscape: Boolean)
    }

    private var listener: OnRotateListener? = null

    fun setListener(listener: OnRotateListener?) {
        this.listener = listener
    }

    /** Turns the page the other way. */
    fun rotate() {
        activity.requestedOrientation = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    fun onConfigurationChanged(configuration: Configuration) {
        listener?.onRotate(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
}
