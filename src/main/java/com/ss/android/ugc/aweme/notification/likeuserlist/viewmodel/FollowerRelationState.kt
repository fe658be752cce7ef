/*
 * Holds the user id, secure user id and a list of users with a follow-relation payload, all
 * defaulting to empty.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.profile.model.User

data class FollowerRelationState(
    val userId: String = "",
    val secUserId: String = "",
    val listState: ListState<User, FollowRelationPayload> = ListState(FollowRelationPayload())
) : ab {

}
