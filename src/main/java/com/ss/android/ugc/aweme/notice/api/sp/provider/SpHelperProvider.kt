package com.ss.android.ugc.aweme.notice.api.sp.provider

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager
import java.lang.reflect.Proxy

/**
 * Gives a settings interface over the shared preferences named after it: a getter getFooBar()
 * reads the string stored under "foo_bar".
 */
object SpHelperProvider {

    @JvmStatic
    fun <T> get(settings: Class<T>): T {
        val prefs = AppContextManager.getApplicationContext()
            .getSharedPreferences(settings.simpleName, Context.MODE_PRIVATE)
        return settings.cast(Proxy.newProxyInstance(settings.classLoader, arrayOf(settings)) { _, method, _ ->
            val key = method.name.removePrefix("get").replace(Regex("([a-z])([A-Z])"), "$1_$2").toLowerCase()
            prefs.getString(key, "")
        })
    }
}
