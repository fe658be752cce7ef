/*
 * Supplies a new empty mutable list of ChatPanelItem as a function object, so it can seed a lazy
 * delegate. A result that PatchProxy reports as supported replaces that list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel

import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ChatPanelItem

object DefaultChannelList : (() -> MutableList<ChatPanelItem>) {

    @JvmField var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun invoke(): MutableList<ChatPanelItem> {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 118008)
        return if (proxy.isSupported) proxy.result as MutableList<ChatPanelItem> else mutableListOf()
    }
}
