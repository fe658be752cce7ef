package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

/**
 * A channel of the chat's input grid: its kind (getItemType), the picture its cell shows (the icon,
 * unless the item names another) and the cell's title.
 */
abstract class PanelItemBase(params: ChatPanelParams) : ChatPanelItem(params) {
    abstract fun getItemType(): Int

    abstract fun getIconRes(): Int

    override fun getLabelRes(): Int = getIconRes()

    /** The title by kind: the greeting (1) and the store (5); other items that name none are "More". */
    override fun getHintRes(): Int = when (getItemType()) {
        1 -> R.string.im_panel_greet
        5 -> R.string.im_panel_commerce
        else -> R.string.im_panel_more
    }
}
