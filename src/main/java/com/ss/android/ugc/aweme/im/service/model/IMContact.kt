package com.ss.android.ugc.aweme.im.service.model

import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

/**
 * Something a message can be sent to: a user, a group chat or a placeholder row. Lists pick the
 * row kind by [type] (-1 a header row, 0 a user, 2 and 3 group kinds, 5 and 6 special rows).
 */
abstract class IMContact : Serializable {
    open var type: Int = 0

    abstract val displayAvatar: UrlModel?
    abstract val displayName: String?
    abstract val nickName: String?
    abstract val userName: String?

    /** The id the contact is addressed by, as text. */
    abstract fun toUidString(): String
}
