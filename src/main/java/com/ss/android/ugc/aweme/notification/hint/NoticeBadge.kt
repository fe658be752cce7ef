/*
 * Supplies the notice unread count from RedPointManager and formats a count as badge text; both
 * methods are static, so Java callers reach them without the object instance.
 */
package com.ss.android.ugc.aweme.notification.hint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.message.redPoint.RedPointManager

object NoticeBadge {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getUnreadCountText(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 146243)
        if (result.isSupported) {
            return result.result as Int
        }

        return RedPointManager.getInstance().getNoticeUnReadCount()
    }

    @JvmStatic
    fun formatBadgeCount(nRedCount: Int): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(nRedCount), null, changeQuickRedirect, true, 146244)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        var result = ""
        // Zero and negatives give an empty string, so there is no badge text. Counts from 1 to 99
        // show as digits, so 42 gives "42", and anything above 99, such as 150, is capped as
        // "99+".
        if (nRedCount < 0) {
            return result
        }
        if (nRedCount == 0) {
            return result
        }
        if (1 <= nRedCount && 99 >= nRedCount) {
            result = "" + nRedCount
        } else {
            if (nRedCount > 99) {
                result = "99+"
            }
        }
        return result
    }
}
