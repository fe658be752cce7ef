package com.ss.android.ugc.aweme.im.service.model

import android.text.TextUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.User

/**
 * A user as the message module keeps it: the profile fields a chat row shows. The setters are also
 * plain methods (setUid(...)) because callers use both forms.
 */
open class IMUser : IMContact() {
    var uid: String? = null
        @JvmName("assignUid") set
    var secUid: String? = null
        @JvmName("assignSecUid") set
    final override var nickName: String? = null
        @JvmName("assignNickName") set
    var remarkName: String? = null
        @JvmName("assignRemarkName") set
    var avatarThumb: UrlModel? = null
        @JvmName("assignAvatarThumb") set
    var followStatus: Int = 0
        @JvmName("assignFollowStatus") set
    var followerStatus: Int = 0
    var uniqueId: String? = null
    var signature: String? = null
    var customVerify: String? = null
    var enterpriseVerifyReason: String? = null
    var verificationType: Int = 0
    var searchType: Int = 0
    /** The user's store level: above 0, the user may sell in chats. */
    var commerceUserLevel: Int = 0
    /** Whether the viewer blocked this user. */
    var isBlock: Boolean = false

    fun setUid(value: String?) { uid = value }
    fun setSecUid(value: String?) { secUid = value }
    fun setNickName(value: String?) { nickName = value }
    fun setRemarkName(value: String?) { remarkName = value }
    fun setAvatarThumb(value: UrlModel?) { avatarThumb = value }
    fun setFollowStatus(value: Int) { followStatus = value }

    override val displayAvatar: UrlModel?
        get() = avatarThumb

    /** The remark the viewer gave, else the nickname. */
    override val displayName: String?
        get() = if (TextUtils.isEmpty(remarkName)) nickName else remarkName

    override val userName: String?
        get() = nickName

    /** The handle shown under a name: the unique id. */
    val displayId: String?
        get() = uniqueId

    override fun toUidString(): String = uid ?: ""

    override fun equals(other: Any?): Boolean = this === other || other is IMUser && TextUtils.equals(uid, other.uid)

    override fun hashCode(): Int = uid?.hashCode() ?: 0

    companion object {
        /** Copies the fields a chat row shows from a profile user; null gives null. */
        @JvmStatic
        fun fromUser(user: User?): IMUser? = user?.let {
            IMUser().apply {
                uid = it.uid
                secUid = it.secUid
                nickName = it.nickname
                remarkName = it.remarkName
                uniqueId = it.uniqueId
                signature = it.signature
                avatarThumb = it.avatarThumb
                followStatus = it.followStatus
                followerStatus = it.followerStatus
                customVerify = it.customVerify
                enterpriseVerifyReason = it.enterpriseVerifyReason
                verificationType = it.verificationType
                isBlock = it.isBlock
            }
        }

        /** The reverse of [fromUser]; null gives null. */
        @JvmStatic
        fun toUser(imUser: IMUser?): User? = imUser?.let {
            User().apply {
                uid = it.uid
                secUid = it.secUid
                nickname = it.nickName
                remarkName = it.remarkName
                uniqueId = it.uniqueId
                avatarThumb = it.avatarThumb
                followStatus = it.followStatus
                isBlock = it.isBlock
                followerStatus = it.followerStatus
            }
        }

        /** A uid that is empty, not a number, or not positive names no user. */
        @JvmStatic
        fun isInvalidUser(uid: String?): Boolean = uid.isNullOrEmpty() || (uid.toLongOrNull() ?: 0L) <= 0L
    }
}
