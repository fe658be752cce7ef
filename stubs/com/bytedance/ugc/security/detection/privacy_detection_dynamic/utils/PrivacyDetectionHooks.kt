/*
 * Stand-in for the privacy-detection SDK's PrivacyDetectionHooks (not served by the registry): the
 * activity lifecycle hooks that tell the SDK which screen is in front. Here it keeps that screen's
 * name and state; it checks nothing.
 */
package com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils

import android.app.Activity
import android.os.Bundle

object PrivacyDetectionHooks {
    @JvmStatic
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) = ActivityLifecycleDetector.onActivityCreated(activity, savedInstanceState)

    @JvmStatic
    fun onStart(activity: Activity) = ActivityLifecycleDetector.onActivityStarted(activity)

    @JvmStatic
    fun onResume(activity: Activity) = ActivityLifecycleDetector.onActivityResumed(activity)

    @JvmStatic
    fun onPause(activity: Activity) = ActivityLifecycleDetector.onActivityPaused(activity)

    @JvmStatic
    fun onStop(activity: Activity) = ActivityLifecycleDetector.onActivityStopped(activity)

    @JvmStatic
    fun onSaveInstanceState(activity: Activity, outState: Bundle) = ActivityLifecycleDetector.onActivitySaveInstanceState(activity, outState)

    @JvmStatic
    fun onDestroy(activity: Activity) = ActivityLifecycleDetector.onActivityDestroyed(activity)
}
