/*
 * Defines a panel item with type 0 and the chat_more icon, whose click does nothing beyond
 * reporting success unless a patch takes the call over.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

class PlainItem(params: ChatPanelParams) : PanelItemBase(params) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Never reassigned in this class, so getItemType always returns 0.
     */
    private var itemType = 0

    override fun getItemType(): Int = itemType

    override fun getIconRes(): Int = R.drawable.chat_more

    /**
     * Without a supporting patch, this always returns true and performs no other action.
     */
    override fun handleClick(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 118030)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return true
    }
}
