package com.ss.android.ugc.aweme.im.sdk.chat.input.panel

import com.ss.android.ugc.aweme.im.sdk.chat.input.bar.PanelItemFactory
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ChatPanelItem
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

/** The channels of the chat's input grid that the params offer: the tools (photos, camera ...), then the panel's items. */
object ChannelListBuilder {
    fun build(params: ChatPanelParams): List<ChatPanelItem> =
        PanelItemFactory.createToolItems(params) + PanelItemFactory.createPanelItems(params)
}
