package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.model.ImConversation
import com.ss.android.ugc.aweme.base.model.UrlModel

/** The account's group chats as the IM module keeps them. */
class GroupManager private constructor() {
    /** A group's avatar: the conversation's icon, or null when it has none (or is not a group). */
    fun getGroupAvatar(conversation: ImConversation?): UrlModel? {
        val icon = conversation?.takeIf { !it.isSingleChat }?.icon ?: return null
        return UrlModel().apply {
            uri = icon
            urlList = listOf(icon)
        }
    }

    companion object {
        private val INSTANCE = GroupManager()

        @JvmStatic
        fun getInstance(): GroupManager = INSTANCE

        @JvmStatic
        fun get(): GroupManager = INSTANCE
    }
}
