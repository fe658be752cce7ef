/*
 * Stand-in for the privacy-detection SDK's ActivityLifecycleDetector (not served by the registry):
 * records the last lifecycle step of each activity, so the screen in front is known. It checks
 * nothing.
 */
package com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils

import android.app.Activity
import android.os.Bundle

object ActivityLifecycleDetector {
    /** Activity class name to its last lifecycle step. */
    private val states = LinkedHashMap<String, String>()

    @JvmStatic
    var foregroundActivity: String? = null
        private set

    private fun record(activity: Activity, state: String) {
        states[activity.javaClass.name] = state
    }

    @JvmStatic
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = record(activity, "created")

    @JvmStatic
    fun onActivityStarted(activity: Activity) = record(activity, "started")

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        record(activity, "resumed")
        foregroundActivity = activity.javaClass.name
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
        record(activity, "paused")
        if (foregroundActivity == activity.javaClass.name) foregroundActivity = null
    }

    @JvmStatic
    fun onActivityStopped(activity: Activity) = record(activity, "stopped")

    @JvmStatic
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = record(activity, "saved")

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
        states.remove(activity.javaClass.name)
    }
}
