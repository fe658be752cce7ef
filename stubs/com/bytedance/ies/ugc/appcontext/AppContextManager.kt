/*
 * Stand-in for the app-context library com.bytedance.ies.ugc.appcontext (not served by the
 * registry): holds the application context and the app facts (channel, client type, API host)
 * that the app's start hands over through init().
 */
package com.bytedance.ies.ugc.appcontext

import android.app.Application
import android.content.Context
import com.ss.android.api.ApiConstants

object AppContextManager {
    private var context: Context? = null
    private var channel: String = ""
    private var clientType: Int = 0
    private var lite: Boolean = false

    /** Lets Kotlin callers write AppContextManager.INSTANCE as Java callers do. */
    @Suppress("ObjectPropertyName")
    val INSTANCE: AppContextManager
        get() = this

    @get:JvmName("applicationContextValue")
    val applicationContext: Context
        get() = context ?: throw IllegalStateException("AppContextManager.init was not called")

    @JvmStatic
    @JvmOverloads
    fun init(application: Application, channel: String = "", clientType: Int = 0, lite: Boolean = false) {
        if (context !== application) {
            application.registerActivityLifecycleCallbacks(ActivityStack)
        }
        context = application
        this.channel = channel
        this.clientType = clientType
        this.lite = lite
    }

    @JvmStatic
    fun getApplicationContext(): Context = applicationContext

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun getChannel(): String = channel

    @JvmStatic
    fun getClientType(): Int = clientType

    @JvmStatic
    fun isDouyinLite(): Boolean = lite

    @JvmStatic
    fun getApiHost(): ApiConstants = ApiConstants
}
