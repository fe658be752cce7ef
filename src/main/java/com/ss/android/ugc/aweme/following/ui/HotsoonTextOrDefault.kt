/*
 * Selects hotsoonText from the state and substitutes a fixed fallback message when it is empty, so
 * the result is never an empty string.
 */
package com.ss.android.ugc.aweme.following.ui

import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowerRelationState

internal object HotsoonTextOrDefault : (FollowerRelationState) -> String {
	override fun invoke(state: FollowerRelationState): String {
		return if (state.hotsoonText.isEmpty()) "剩余粉丝因暂未授权不支持查看" else state.hotsoonText
	}
}
