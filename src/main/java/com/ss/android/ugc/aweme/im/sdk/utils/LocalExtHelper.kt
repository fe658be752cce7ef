package com.ss.android.ugc.aweme.im.sdk.utils

import com.bytedance.im.core.model.ImConversation

/** Reads what the IM module keeps on a conversation beside the SDK's fields. */
class LocalExtHelper {
    /** The label that a single chat's row shows by its time (none kept: null). */
    fun getSessionLabel(conversation: ImConversation?, checkExpired: Boolean): String? = null

    companion object {
        @JvmField
        val helper = LocalExtHelper()
    }
}
