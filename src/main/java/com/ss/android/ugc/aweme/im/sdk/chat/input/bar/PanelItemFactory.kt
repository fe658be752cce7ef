/*
 * Builds the chat input's tool-row and panel item lists from one ChatPanelParams, passing the same
 * params to every item. Each item is added in a fixed order and only if its check passes, so
 * either list may be empty.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.bar

import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.CameraItem
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.FamiliarGreetItem
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.PanelItemBase
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.PhotoItem
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.PlainItem
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.ShareChannel

object PanelItemFactory {

    /**
     * The result order is photo, then camera, then share, and each is skipped when its check on
     * params is false.
     */
    fun createToolItems(params: ChatPanelParams): List<PanelItemBase> {
        val items = ArrayList<PanelItemBase>()
        if (params.hasPhoto()) {
            items.add(PhotoItem(params))
        }
        if (params.hasCamera()) {
            items.add(CameraItem(params))
        }
        if (params.hasShare()) {
            items.add(ShareChannel(params))
        }
        return items
    }

    fun createPanelItems(params: ChatPanelParams): List<PanelItemBase> {
        val items = ArrayList<PanelItemBase>()
        if (params.hasPlainItem) {
            items.add(PlainItem(params))
        }
        // Both conditions are needed, so a blocked conversation never gets the greeting item, even
        // when it is familiar.
        if (!params.isBlocked && params.isFamiliar) {
            items.add(FamiliarGreetItem(params))
        }
        return items
    }
}
