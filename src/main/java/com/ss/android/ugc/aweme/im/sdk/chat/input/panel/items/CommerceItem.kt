/*
 * Controls the commerce entry of the chat input panel: a click succeeds unless isBlocked decides
 * that this conversation may not use it. When blocked, the click shows a store-blocked toast and
 * returns false. isBlocked walks through its allow rules in order and blocks only when none of
 * them matches. Both methods first defer to the patch redirect when it supports the call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.content.Context
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams
import com.ss.android.ugc.aweme.im.sdk.utils.ChatUtils
import com.ss.android.ugc.aweme.im.sdk.conversation.ConversationHelper
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder

class CommerceItem(params: ChatPanelParams) : PanelItemBase(params) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val itemType = 5

    override fun getItemType(): Int = itemType

    override fun getIconRes(): Int = R.drawable.ic_commerce_bubble

    override fun handleClick(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 118025)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (isBlocked()) {
            UIUtils.displayToast(context, R.string.imsdk_my_store_blocked)
            return false
        }
        return true
    }

    /**
     * Returns true only if every check fails: not a group chat, not an allowed supporter chat,
     * neither side has a commerce level above 0, and the other user is unknown, lacks follow
     * status 2 and is not the current user. Example: a private chat where the other user has level
     * 0 and followStatus 1, and the current user has level 0, is blocked.
     */
    fun isBlocked(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 118024)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (panelParams.conversation.isGroupChat()) {
            return false
        }
        if (panelParams.conversation.isAuthorSupporterChat() && ChatUtils.isCommerceAllowedInSupporterChat()) {
            return false
        }
        val user = ImUserHelper.queryUser(
            ParticipantManager.Companion.getOtherUid(panelParams.conversation.getConversationId()).toString(),
            ConversationHelper.getOtherSecUidByConversationId(panelParams.conversation.getConversationId())
        )
        // A null user counts as level 0, so a failed lookup falls through to the checks below.
        if (user?.commerceUserLevel ?: 0 > 0) {
            return false
        }
        // The current user's own commerce level above 0 also unblocks, whoever the other side is.
        if (CurrentUserHolder.getCurrentUser() != null &&
                CurrentUserHolder.getCurrentUser()!!.commerceUserLevel > 0) {
            return false
        }
        if (user != null && (user.followStatus == 2 || CurrentUserHolder.isSelf(user))) {
            return false
        }
        return true
    }
}
