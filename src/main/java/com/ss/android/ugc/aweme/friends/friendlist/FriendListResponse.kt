package com.ss.android.ugc.aweme.friends.friendlist

import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
 * Answer of GET /aweme/v1/familiar/list/ (QueryFriendListApi.getFamiliarList).
 */
class FriendListResponse : BaseResponse()
