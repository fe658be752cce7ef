package com.ss.android.ugc.aweme.shortvideo.model

import com.ss.android.ugc.aweme.base.model.UrlModel

/** A group chat that a new post is shared to. */
class GroupImShareContactStruct(
    var conversationId: String? = null,
    var avatar: UrlModel? = null,
    var conversationName: String? = null
) : ImShareContactStruct()
