/*
 * Stand-in for the app-context library com.bytedance.ies.ugc.appcontext (not served by the
 * registry): the stack of live activities, kept from the application's lifecycle callbacks.
 */
package com.bytedance.ies.ugc.appcontext

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val stack = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun getTopActivity(): Activity? = synchronized(stack) {
        stack.removeAll { it.get() == null }
        stack.lastOrNull()?.get()
    }

    /** The top activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun getValidTopActivity(): Activity? = synchronized(stack) {
        stack.asReversed().mapNotNull { it.get() }.firstOrNull { !it.isFinishing && !it.isDestroyed }
    }

    private fun remove(activity: Activity) = synchronized(stack) {
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        remove(activity)
        synchronized(stack) { stack.add(WeakReference(activity)) }
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity moves to the top.
        onActivityCreated(activity, null)
    }

    override fun onActivityDestroyed(activity: Activity) {
        remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
