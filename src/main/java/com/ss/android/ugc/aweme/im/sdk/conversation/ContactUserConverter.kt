package com.ss.android.ugc.aweme.im.sdk.conversation

import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** A contact as a user: a user contact is one; a group chat or a placeholder row is none. */
object ContactUserConverter {
    @JvmStatic
    fun toUser(contact: IMContact?): IMUser? = contact as? IMUser

    @JvmStatic
    fun convert(contact: IMContact?): IMUser? = toUser(contact)
}
