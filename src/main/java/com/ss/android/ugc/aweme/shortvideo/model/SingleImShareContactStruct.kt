package com.ss.android.ugc.aweme.shortvideo.model

import com.ss.android.ugc.aweme.base.model.UrlModel

/** A user that a new post is shared to: who, and how they show. */
class SingleImShareContactStruct(
    var uid: String? = null,
    var secUid: String? = null,
    var avatar: UrlModel? = null,
    var followStatus: Int = 0,
    var nickname: String? = null,
    var remarkName: String? = null
) : ImShareContactStruct()
