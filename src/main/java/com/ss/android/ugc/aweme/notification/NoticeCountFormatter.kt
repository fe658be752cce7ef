/*
 * Formats a notice count as group and count text, for use as a (NoticeCount) -> String function.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCount

object NoticeCountFormatter : (NoticeCount) -> String {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(count: NoticeCount): String {
        val result = PatchProxy.proxy(arrayOf<Any>(count), this, changeQuickRedirect, false, 145285)
        if (result.isSupported) return result.result as String
        // Example: group 2 with count 7 gives group(2)=7.
        return "group(${count.group})=${count.count}"
    }
}
