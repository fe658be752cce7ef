/*
 * Exposes the nearby refresh-city plan both as its integer and as a flag. isGD returns true for
 * any plan above 0, not only for PLAN_GD.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("nearby_refresh_city_opt_loc")
object NearbyRefreshCityExperimentV2 {

    @JvmStatic
    fun isGD(): Boolean {
        return getPlan() > 0
    }

    @JvmStatic
    fun getPlan(): Int {
        return cache
    }

	/**
	 * Read once, when the object is initialised, with 0 as the default. getPlan and isGD therefore
	 * both return this one cached value for as long as the object lives.
	 */
	@JvmStatic
	private val cache: Int = ABTestManager.getInstance().getValue(NearbyRefreshCityExperimentV2::class.java, true, "nearby_refresh_city_opt_loc", 31744, 0)

	@Group(true)
	const val DEFAULT: Int = 0

	@Group
	const val PLAN_GD: Int = 1

}
