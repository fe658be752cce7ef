package com.ss.android.ugc.aweme.im.sdk.share.panel.empty

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * Placeholder contact for the "more" entry at the end of the share panel head.
 */
class MoreContact : IMContact() {
    /**
     * Every display field is null and the uid is empty; the adapter picks the "more" row by type
     * alone.
     */
    override val displayAvatar: UrlModel?
        get() = null

    override val displayName: String?
        get() = null

    override val nickName: String?
        get() = null

    override val userName: String?
            get() = null

    override fun toUidString(): String = ""
}
