package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

/**
 * Same as the Int setter but for CharSequence titles; relies on the R.id.domino_view_holder tag
 * holding a TitleBarProxy before invocation.
 */
object TitleBarCharSequenceTitleSetter : Function2<TextTitleBar, PropertyTuple1<CharSequence?>, Unit> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(titleBar: TextTitleBar, title: PropertyTuple1<CharSequence?>) {
        if (PatchProxy.proxy(arrayOf<Any>(titleBar, title), this, changeQuickRedirect, false, 62209).isSupported) {
            return
        }
        // A missing or mistyped tag fails here with a cast exception.
        val proxy = title.value
        (titleBar.getTag(R.id.domino_view_holder) as TitleBarProxy).setTitleProxy(proxy)
    }
}
