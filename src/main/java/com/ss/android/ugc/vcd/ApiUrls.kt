/*
 * Builds an HTTPS base URL once, from the API host the app context reports.
 */
package com.ss.android.ugc.vcd

import com.bytedance.ies.ugc.appcontext.AppContextManager

object ApiUrls {
    val apiBaseUrl = StringBuilder().apply {
        append("https://")
        append(AppContextManager.getApiHost().API_HOST_I_SNSSDK)
    }.toString()
}
