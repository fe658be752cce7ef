/*
 * Carries a relation list's fixed scene type and group flag, plus flags that callers change
 * freely; only autoFetch starts true, and memberUids starts null.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.model

/**
 * 状态参数
 */
class RelationParameters(
		@JvmField val sceneType: Int = 0,
		@JvmField val isGroup: Boolean = false

) {
	@JvmField var autoFetch = true	// 是否允许自动拉取数据
	@JvmField var isFirstLoad = false // 是否是首次加载
	@JvmField var hasMore = false	// 是否还有更多
	@JvmField var needRefresh = false	// 是否需要刷新
	@JvmField var includeBlocked = false		// 默认不包含该黑名单
	@JvmField var showOnline = false	// 是否展示在线状态
	@JvmField var filterFollowing = false
	@JvmField var memberUids: List<String>? = null


	companion object
}
