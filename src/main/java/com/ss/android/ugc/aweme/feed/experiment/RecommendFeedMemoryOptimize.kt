/*
 * Reports whether the recommend feed list memory optimisation is on. The integer plan is read on
 * each call with DEFAULT (0) as the fallback. Only a value equal to ENABLE (1) returns true, so a
 * value such as 2 gives false.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("recommend_feed_list_memory_optimize")
object RecommendFeedMemoryOptimize {

	@JvmStatic
	fun enableOptimize(): Boolean {
		return ABTestManager.getInstance()
				.getValue(RecommendFeedMemoryOptimize::class.java, true, "recommend_feed_list_memory_optimize", 31744, DEFAULT) == ENABLE
	}

	@Group(true)
	const val DEFAULT: Int = 0

	@Group
	const val ENABLE: Int = 1

}
