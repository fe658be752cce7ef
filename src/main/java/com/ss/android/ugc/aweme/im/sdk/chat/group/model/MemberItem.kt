package com.ss.android.ugc.aweme.im.sdk.chat.group.model

/**
 * A row of a group's member list (detail/adapter/MemberListAdapter): a member
 * ([GroupMemberItem]), or an entry that acts on the members, such as adding or removing some.
 */
interface MemberItem
