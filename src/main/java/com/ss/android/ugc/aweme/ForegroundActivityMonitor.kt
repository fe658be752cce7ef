/*
 * Keeps activities in a list of weak references whose head counts as the foreground activity, and
 * classifies a context against that head. removeActivity prunes both the given activity and any
 * collected entries.
 */
package com.ss.android.ugc.aweme

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import java.util.LinkedList

object ForegroundActivityMonitor {

    @JvmStatic
    fun getActivityState(context: Context): Int {
        if (context !is Activity) {
            return ACTIVITY_UNKNOWN
        }
        // Compares against the head only; for example, an activity second in the list gets 2,
        // background.
        return if (getForegroundActivity() == context) {
            ACTIVITY_FOREGROUND
        } else {
            ACTIVITY_BACKGROUND
        }
    }

    @JvmStatic
    fun getForegroundActivity(): Activity? {
        // Null when the list is empty or when the head's activity has been collected.
        return activities.firstOrNull()?.get()
    }

    internal fun removeActivity(activity: Activity) {
        activities.removeAll(ActivityRemovalFilter(activity))
    }

    internal val activities: LinkedList<WeakReference<Activity>> = LinkedList()

    private const val ACTIVITY_UNKNOWN = 1
    private const val ACTIVITY_BACKGROUND = 2
    private const val ACTIVITY_FOREGROUND = 3
}
