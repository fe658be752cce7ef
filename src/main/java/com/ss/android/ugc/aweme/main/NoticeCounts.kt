/*
 * Answers notice-badge questions by combining NoticeStatusHelper.hasNotice checks on fixed type
 * codes and by reading counts from DominoAdapterDsl. Every method except isSpecialNoticeType first
 * lets a PatchProxy substitute registered through redirect return the result. hasAnyNoticeBadge
 * builds on shouldShowNotice, which adds an extra condition for type 11.
 */
package com.ss.android.ugc.aweme.main

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.message.redPoint.DominoAdapterDsl
import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper

object NoticeCounts {
    @JvmStatic

    fun hasAnyNoticeBadge(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), null, redirect, true, 137426)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // && binds tighter than ||, so this reads as (11 and 998) or 101 or 12. For example, if
        // only 11 has a notice the result is false, because 998 is also required; if only 12 has
        // one, the result is true.
        return shouldShowNotice(11) && shouldShowNotice(998)
                || shouldShowNotice(101)
                || shouldShowNotice(12)
    }

    @JvmStatic
    fun shouldShowNotice(i: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(i),
            null,
            redirect,
            true,
            137425
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Type 11 counts only when 998 also has a notice; every other code is a direct hasNotice
        // lookup.
        return if (i == 11) {
            NoticeStatusHelper.hasNotice(i) && (NoticeStatusHelper.hasNotice(998))
        } else {
            NoticeStatusHelper.hasNotice(i)
        }
    }

    @JvmStatic
    fun getUnreadNoticeCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), null, redirect, true, 137424)
        if (result.isSupported) {
            return result.result as Int
        }
        return DominoAdapterDsl.getInstance().getNoticeUnReadCount()
    }

    @JvmStatic
    fun needShowNotice(dominoType: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(dominoType),
            null,
            redirect,
            true,
            137423
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return DominoAdapterDsl.getInstance().needShowNoticeCount(dominoType)
    }

    @JvmStatic
    fun isSpecialNoticeType(type: Int): Boolean {
        // This is a pure check with no PatchProxy hook, and only codes 50 and 51 return true.
        if (type == 51 || type == 50) {
            return true
        }
        return false
    }

    @JvmField
    var redirect: ChangeQuickRedirect? = null
}
