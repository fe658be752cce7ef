/*
 * Holds one time range by its upper and lower time, read and written through Gson under max_time
 * and min_time, with value equality on both bounds.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MissingPageRange(
	@JvmField @SerializedName("max_time") val maxTime: Long,
	@JvmField @SerializedName("min_time") val minTime: Long) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		return other is MissingPageRange && maxTime == other.maxTime && minTime == other.minTime
	}

	/**
	 * Mixes both bounds as 31 * maxTime.hashCode() + minTime.hashCode(), which matches equals; for
	 * maxTime 1 and minTime 2 this gives 31 + 2 = 33.
	 */
	override fun hashCode(): Int {
		var result: Int = maxTime.hashCode()
		result = 31 * result + minTime.hashCode()
		return result
	}

	override fun toString(): String {
		// When PatchProxy reports the call supported, its result is returned and the text below is
		// never built.
		val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124572)
		if (proxyResult.isSupported) {
			return proxyResult.result as String
		}
		val stringBuilder = StringBuilder()
		stringBuilder.append("RelationFetchMissingPage(toFetchMaxTime=")
		stringBuilder.append(maxTime)
		stringBuilder.append(", toFetchMinTime=")
		stringBuilder.append(minTime)
		stringBuilder.append(")")
		return stringBuilder.toString()
	}

	companion object
	{
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
