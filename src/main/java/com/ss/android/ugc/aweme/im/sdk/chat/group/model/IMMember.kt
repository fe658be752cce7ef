package com.ss.android.ugc.aweme.im.sdk.chat.group.model

/** The member lists' other name for a group member row. */
typealias IMMember = GroupMemberItem
