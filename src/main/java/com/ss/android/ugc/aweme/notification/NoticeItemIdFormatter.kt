/*
 * Maps a notice item to the text form of its id, as a (NoticeItem) -> String function.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem

object NoticeItemIdFormatter : (NoticeItem) -> String {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(item: NoticeItem): String {
        val result = PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 145301)
        if (result.isSupported) return result.result as String
        // Example: an item with id 42 gives "42".
        return item.id.toString()
    }
}
