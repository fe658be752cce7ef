/*
 * Builds JSON-like array text from secUid strings, for example a and b become ["a","b"]. An empty
 * list yields an empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate

import android.text.TextUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SecUidListFormatter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun formatSecUids(secUidList: List<String>): String {
        val proxy =
            PatchProxy.proxy(arrayOf(secUidList), this, changeQuickRedirect, false, 120629)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        if (CollectionUtils.isEmpty(secUidList)) {
            return ""
        }
        val secUidsBuilder = StringBuilder()
        secUidList.forEach {
            // Each id is wrapped in double quotes and followed by a comma. The id itself is
            // appended as is, without escaping, so a, b produces "a","b",.
            secUidsBuilder.append("\"").append(it).append("\",")
        }
        val requestSecUIds: String = secUidsBuilder.toString()
        // Every element adds at least three characters, so after a non-empty list this string is
        // not empty.
        if (TextUtils.isEmpty(requestSecUIds)) {
            return ""
        }
        val requestBuilder = StringBuilder()
        // Cutting at the last comma drops the trailing separator, so "a","b", becomes ["a","b"].
        requestBuilder.append("[").append(
            requestSecUIds.substring(
                0,
                requestSecUIds.lastIndexOf(",")
            )
        ).append("]")
        return requestBuilder.toString()
    }
}
