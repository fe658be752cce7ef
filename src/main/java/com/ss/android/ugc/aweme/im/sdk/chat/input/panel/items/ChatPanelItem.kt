/*
 * Abstract base for chat panel entries: subclasses supply label and hint resources, handle clicks
 * and share panelParams.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.content.Context
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

abstract class ChatPanelItem(@JvmField val panelParams: ChatPanelParams) {
    abstract fun getLabelRes(): Int

    abstract fun getHintRes(): Int

    abstract fun handleClick(context: Context): Boolean
}
