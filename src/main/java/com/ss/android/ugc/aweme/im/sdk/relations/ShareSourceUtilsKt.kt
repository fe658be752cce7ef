/*
 * Adds an extension on SharePackage that tells whether it came from a third-party share; the
 * top-level changeQuickRedirect is its patch hook.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/**
 * 是否来自第三方分享
 */
fun SharePackage.isShareFromThirdPart(): Boolean {
    val sharePackage = this
    val result = PatchProxy.proxy(arrayOf<Any?>(sharePackage), null, changeQuickRedirect, true, 124010)
    return if (result.isSupported) {
        result.result as Boolean
    } else {
        // Null extras or a missing key both give false.
        this.extras?.getBoolean("from_third_part") == true
    }
}

var changeQuickRedirect: ChangeQuickRedirect? = null
