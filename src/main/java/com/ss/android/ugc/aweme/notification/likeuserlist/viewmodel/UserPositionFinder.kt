/*
 * Scans a state's user list and passes each index whose user uid matches the given uid to the
 * model's position callback.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

class UserPositionFinder(
    private val model: FollowerRelationViewModel,
    private val uid: String
) :
    Function1<FollowerRelationState, Unit> {
    override fun invoke(state: FollowerRelationState) {
        // The scan does not stop at the first match, so duplicate uids each fire the callback.
        state.listState.list.forEachIndexed { index, user ->
            if (user.uid == uid) {
                model.positionCallback.onPositionFound(index)
            }
        }
    }
}
