/*
 * Stand-in for the app-context library com.bytedance.ies.ugc.appcontext (not served by the
 * registry): the current activity and context, once the app has handed over its context.
 */
package com.bytedance.ies.ugc.appcontext

import android.app.Activity
import android.content.Context

object AppContextHolder {
    @JvmStatic
    fun isInitialized(): Boolean = AppContextManager.isInitialized()

    @JvmStatic
    fun getCurrentActivity(): Activity? = ActivityStack.getTopActivity()

    /** The current activity, else the application context. */
    @JvmStatic
    fun getContext(): Context = getCurrentActivity() ?: AppContextManager.getApplicationContext()
}
