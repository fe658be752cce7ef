package com.bytedance.android.xferrari.livecore.config

/**
 * LiveCore层面的用户信息
 */
data class LiveCoreUser(
    var uid: Long = 0,
    var openID: String = "",
    var interactID: Int = -1,
    var nickName: String = "",
    var avatarUrl: String = "",
    var gender: Int = 0,
    var rtcID: Int = -1,
) {
    // 复制一份相同字段的用户信息
    fun duplicate(): LiveCoreUser = LiveCoreUser(uid, openID, interactID, nickName, avatarUrl, gender, rtcID)

    // 生成short string
    fun toShortString(): String = "LiveCoreUser(openID='$openID', interactID=$interactID)"
}
