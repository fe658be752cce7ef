package com.ss.android.ugc.aweme.im.sdk.conversation

import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** A contact as a user: a user contact is one; a group chat or a placeholder row is none. */
object ContactUserConverter {
    @JvmStatic
    fun toUser(contact: IMContact?): IMUser? = contact as? IMUser

    @JvmStatic
    fun convert(contact: IMContact?): IMUser? = toUser(contact)

    @JvmStatic
    fun getInstance(): ContactUserConverter = this

    /**
     * The users of a conversation's members (key: the conversation's id): a user contact as it is,
     * a group member as its user; members with no user are left out.
     */
    fun convert(members: List<*>, key: String): List<IMUser> = members.mapNotNull {
        (it as? GroupMemberItem)?.user ?: toUser(it as? IMContact)
    }

    /** The contacts whose shown name or nickname holds the keyword (ignoreCase: whatever the case). */
    fun search(contacts: List<IMContact>, keyword: String, ignoreCase: Boolean): List<IMContact> = contacts.filter {
        it.displayName?.contains(keyword, ignoreCase) == true || it.nickName?.contains(keyword, ignoreCase) == true
    }
}
