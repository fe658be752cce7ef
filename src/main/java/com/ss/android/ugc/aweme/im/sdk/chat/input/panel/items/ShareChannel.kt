package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.content.Context
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

/**
 * The red packet channel, item type 4, which the input grid marks with its one-time guide. Sending
 * red packets is a payment service that is not rebuilt: a tap is not handled.
 */
class ShareChannel(params: ChatPanelParams) : PanelItemBase(params) {
    override fun getItemType(): Int = 4

    override fun getIconRes(): Int = R.drawable.im_panel_red_packet

    override fun getHintRes(): Int = R.string.im_panel_red_packet

    override fun handleClick(context: Context): Boolean = false
}
