/*
 * Picks the text for a notice toast: a non-empty given string is returned as it is, and otherwise
 * a string resource is loaded from the application context.
 */
package com.ss.android.ugc.aweme.notification.hint

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NoticeToastText {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun resolveToastText(text: String?): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(text), null, changeQuickRedirect, true, 146254)
        if (result.isSupported) {
            return result.result as String?
        }

        // An empty string is treated like null and also falls back, but a blank string such as " "
        // is returned unchanged.
        if (text == null || text.isEmpty()) {
            // Fall back to the default notice toast text resource
            return AppContextManager.getApplicationContext().getString(2131561797)
        } else {
            return text
        }
    }
}
