/*
 * Exposes open, which is true only when the nearby detail video create-time plan reads as PLAN_1
 * (1).
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("nearby_detail_video_create_time_opt")
object NearbyDetailVideoCreateTimeExperiment {

	@JvmStatic
	val open: Boolean

	@Group(true)
	const val DEFAULT: Int = 0

	@Group
	const val PLAN_1: Int = 1

	/**
	 * The experiment is read once, when the object is first initialised, and the result is kept in
	 * open. Any value other than 1, including the fallback 0, gives false.
	 */
	init {
		this.open = ABTestManager.getInstance()
				.getValue(NearbyDetailVideoCreateTimeExperiment::class.java, true, "nearby_detail_video_create_time_opt", 31744, 0) == PLAN_1
	}
}
