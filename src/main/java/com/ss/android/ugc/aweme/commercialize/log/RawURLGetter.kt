package com.ss.android.ugc.aweme.commercialize.log

import android.webkit.WebSettings
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** Raw (no common parameters) ad url requests, and the web user agent they go out with. */
object RawURLGetter {
    /** The Retrofit interface of the raw ad urls (RawUrlApiHolder builds it). */
    interface RawUrlApi

    /** The system WebView's user agent; null where no WebView is installed. */
    @JvmStatic
    fun getWebUserAgent(): String? = try {
        WebSettings.getDefaultUserAgent(AppContextManager.getApplicationContext())
    } catch (e: Exception) {
        null
    }
}
