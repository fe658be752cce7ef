/*
 * Gson-mapped holder for recommended-login info: whether a user exists, plus a platform avatar and
 * name. All fields are nullable because JSON fields that are absent stay null. Equality, hashing
 * and the text form all use the same three fields.
 */
package com.ss.android.ugc.aweme.account.loginsetting

import com.google.gson.annotations.SerializedName

class RecommendLoginInfoData {
    @SerializedName("has_user")
    var hasUser: Boolean? = null

    @SerializedName("platform_user_avatar")
    var platformUserAvatar: String? = null

    @SerializedName("platform_user_name")
    var platformUserName: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RecommendLoginInfoData) return false
        // Kotlin == on nullable fields treats two nulls as equal, so objects with missing fields
        // can still match.
        return hasUser == (o as RecommendLoginInfoData?)!!.hasUser &&
                platformUserAvatar == o.platformUserAvatar &&
                platformUserName == o.platformUserName
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so objects that equals treats as equal, including both-null
        // fields, hash alike.
        var result = if (hasUser != null) hasUser.hashCode() else 0
        result = 31 * result + (platformUserAvatar?.hashCode() ?: 0)
        result = 31 * result + (platformUserName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels avatarUrl and name differ from the property names.
        return "RecommendLoginInfoData(hasUser=$hasUser, avatarUrl=$platformUserAvatar, name=$platformUserName)"
    }
}
