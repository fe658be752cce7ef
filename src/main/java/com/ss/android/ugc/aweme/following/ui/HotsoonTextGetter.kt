/*
 * Selects hotsoonText from a FollowerRelationState unchanged, even when it is empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState

internal object HotsoonTextGetter : (FollowerRelationState) -> String {
	override fun invoke(state: FollowerRelationState): String {
		return state.hotsoonText
	}
}
