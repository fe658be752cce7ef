/*
 * Maps a FollowingRelationState to whether more Hotsoon items remain, by reading isHotsoonHasMore.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState

internal object HasMoreMapper : (FollowingRelationState) -> Boolean {
	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null

	override fun invoke(state: FollowingRelationState): Boolean {
		val result = PatchProxy.proxy(
			arrayOf<Any>(state),
			this,
			changeQuickRedirect,
			false,
			110194
		)
		// When the proxy result isSupported, its result is cast to Boolean and returned in place
		// of the state flag.
		return if (result.isSupported) result.result as Boolean else state.isHotsoonHasMore
	}
}
