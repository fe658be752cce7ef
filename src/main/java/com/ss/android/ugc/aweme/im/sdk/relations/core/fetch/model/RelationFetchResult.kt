/*
 * Records one relation fetch. The scene and starting time bounds are fixed at construction. The
 * success flag, fetched bounds, size fields and fetch count are public, start at false or zero,
 * and are set by callers. The log id list is made once, on its first read through getLogIdList,
 * and toString renders every field plus a shortened log id list.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RelationFetchResult(
		@JvmField val fetchScene: FetchScene,
		@JvmField val initMaxTime: Long,
		@JvmField val initMinTime: Long) {
	@JvmField var fullSuccess = false
	@JvmField var fetchedMaxTime = 0L
	@JvmField var fetchedMinTime = 0L
	@JvmField var fetchedSize = 0
	@JvmField var updatedSize = 0
	@JvmField var fetchTimes = 0
	/**
	 * Built on first access; unless PatchProxy supplies a list, it starts as an empty ArrayList.
	 */
	private val logIdListLazy: List<String> by lazy {
		val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124574)
		if (proxy.isSupported) proxy.result as List<String> else {
			ArrayList<String>()
		}
	}
	fun getLogIdList(): List<String> {
		val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124576)
		return if (proxy.isSupported) proxy.result as List<String> else logIdListLazy
	}

	companion object
	{
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	override fun toString(): String {
		val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124575)
		if (proxyResult.isSupported) {
			return proxyResult.result as String
		}
		// only the first two log ids are listed, each followed by a comma
		val size = getLogIdList().size
		// For ids a, b, c this yields [a,b,], and an empty list yields [].
		var logIds = "["
		var index = 0
		while (index < size) {
			logIds += getLogIdList()[index] + ','
			if (index == 1) {
				break
			}
			index++
		}
		logIds += "]"
		return "RelationFetchResult{" +
				"fetchScene=" + fetchScene +
				", initMaxTime=" + initMaxTime +
				", initMinTime=" + initMinTime +
				", fullSuccess=" + fullSuccess +
				", fetchedMaxTime=" + fetchedMaxTime +
				", fetchedMinTime=" + fetchedMinTime +
				", fetchedSize=" + fetchedSize +
				", updatedSize=" + updatedSize +
				", fetchTimes=" + fetchTimes +
				", logIdList=" + logIds +
				'}'.toString()
	}
}
