/*
 * Decides whether a feed item is an ad: a patch reached through the proxy may answer first,
 * otherwise the ad flag and raw ad data must both be present.
 */
package com.ss.android.ugc.aweme.feed.feedwidget.widgetcore

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.model.Aweme

object AdChecker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isAdAweme(aweme: Aweme?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(aweme), this, changeQuickRedirect, false, 101047)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null aweme, or isAd without awemeRawAd, gives false.
        return if (aweme?.isAd == true && aweme.awemeRawAd != null) {
            true
        } else {
            false
        }
    }
}
