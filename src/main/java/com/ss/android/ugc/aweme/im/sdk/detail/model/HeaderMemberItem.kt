package com.ss.android.ugc.aweme.im.sdk.detail.model

import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem

/** The member list's add entry: it picks contacts to add to the group (MemberListAdapter's view type 0). */
class HeaderMemberItem : MemberItem
