package com.ss.android.ugc.aweme.im.sdk.group.model

/** How a group is being created: the entry that creates it (reported with the create result). */
class GroupCreateParams private constructor(val source: Int) {
    val enterFrom: String
        get() = source.toString()

    companion object {
        @JvmStatic
        fun build(source: Int) = GroupCreateParams(source)
    }
}
