/*
 * Maps a FollowingRelationState to its hotsoonText.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState

internal object HotsoonTextMapper : (FollowingRelationState) -> String {
	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null

	override fun invoke(state: FollowingRelationState): String {
		val result = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 110255)
		// A supported proxy result replaces the state's text and is cast to String, which throws
		// if it holds another type.
		return if (result.isSupported) result.result as String else state.hotsoonText
	}
}
