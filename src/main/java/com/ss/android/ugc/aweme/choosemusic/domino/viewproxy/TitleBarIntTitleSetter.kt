package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

/**
 * Applies an Int title (likely a resource id) through the TitleBarProxy stored in the bar's
 * R.id.domino_view_holder tag; the bar must have that tag set first.
 */
object TitleBarIntTitleSetter : Function2<TextTitleBar, PropertyTuple1<Int>, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(titleBar: TextTitleBar, title: PropertyTuple1<Int>) {
        // When a registered patch reports it handled the call, the original body is skipped
        // entirely.
        if (PatchProxy.proxy(arrayOf<Any>(titleBar, title), this, changeQuickRedirect, false, 62208).isSupported) {
            return
        }
        // The cast throws if the tag is missing or holds another type.
        val proxy = title.value
        (titleBar.getTag(R.id.domino_view_holder) as TitleBarProxy).setTitleProxy(proxy)
    }
}
