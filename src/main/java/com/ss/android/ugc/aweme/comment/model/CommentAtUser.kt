package com.ss.android.ugc.aweme.comment.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

/** The user a comment @-mentions: the id it links to and the name it shows. */
class CommentAtUser {
    @SerializedName("uid")
    var uid: String? = null
    @SerializedName("nickname")
    var nickname: String? = null

    companion object {
        fun toCommentAtUser(user: User?): CommentAtUser? {
            if (user == null) return null
            return CommentAtUser().apply {
                uid = user.uid
                nickname = user.nickname
            }
        }
    }
}
