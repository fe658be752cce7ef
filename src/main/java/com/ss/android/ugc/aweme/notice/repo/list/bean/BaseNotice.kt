package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

/**
 * One notice of a group: its id, type (3 like, 6 @, 44 comment...; a system notice's type is its
 * account's key), time, sender and text; a system notice holds its own texts in [generalNotice].
 */
class BaseNotice {
    @SerializedName("nid")
    var nid: Long = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("create_time")
    var createTime: Long = 0
    @SerializedName("from_user")
    var fromUser: User? = null
    @SerializedName("content")
    var content: String? = null
    @SerializedName("general_notice")
    var generalNotice: GeneralNoticeStruct? = null
}
