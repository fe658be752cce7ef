/*
 * Selects the isHotsoonHasMore flag from a FollowerRelationState. It can be passed wherever a
 * state-to-Boolean selector is needed.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState

internal object HotsoonHasMoreGetter : (FollowerRelationState) -> Boolean {
	override fun invoke(state: FollowerRelationState): Boolean {
		return state.isHotsoonHasMore
	}
}
