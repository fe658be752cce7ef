/*
 * Returns a copy of a follower relation state whose list state is swapped for the given one.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.profile.model.User

object ListStateSetter :
    Function2<FollowerRelationState, ListState<User, FollowRelationPayload>, FollowerRelationState> {
    override fun invoke(
        state: FollowerRelationState,
        payload: ListState<User, FollowRelationPayload>
    ): FollowerRelationState {
        // The userId and secUserId fields carry over unchanged.
        return state.copy(listState = payload)
    }

}
