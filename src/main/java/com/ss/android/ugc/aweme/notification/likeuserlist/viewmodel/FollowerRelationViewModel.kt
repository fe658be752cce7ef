package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.bytedance.jedi.arch.JediViewModel

/**
 * A user's followers as the liker list's rows know them; [positionCallback] hears where a user stands in
 * the list ([UserPositionFinder] reports each index of the uid it looks for).
 */
class FollowerRelationViewModel : JediViewModel<FollowerRelationState>() {
    /** Hears the index of a user found in the list. */
    interface PositionCallback {
        fun onPositionFound(position: Int)
    }

    lateinit var positionCallback: PositionCallback

    override fun defaultState() = FollowerRelationState()

    /** Takes the user [uid] out of the followers' list. */
    fun removeFollower(uid: String) {
        setState { ListStateSetter(this, listState.copy(list = listState.list.filter { it.uid != uid })) }
    }
}
