/*
 * Wraps a notice string as an IMContact whose names and uid string are empty and whose avatar is
 * null, leaving the notice as its only content.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

class RelationNoticeContact(val notice: String) : IMContact() {

    override val userName: String
        get() = ""

    override val displayAvatar: UrlModel?
        get() = null

    override fun toUidString(): String {
        return ""
    }

    override val displayName: String
        get() = ""

    override val nickName: String
        get() = ""
}
