/*
 * Describes a notice list by its group and whether it holds any notices, as a (NoticeListStruct)
 * -> String function.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListStruct

object NoticeGroupFormatter : (NoticeListStruct) -> String {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(list: NoticeListStruct): String {
        val result = PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 145302)
        if (result.isSupported) return result.result as String
        return StringBuilder("group(").apply {
            append(list.group)
            append(") ")
            // A null notice list counts as empty, so group 4 with null or no items gives "group(4)
            // is empty", and otherwise "group(4) is not empty".
            if (list.noticeList.orEmpty().isEmpty()) {
                append("is")
            } else append("is not")
            append(" empty")
        }.toString()
    }
}
