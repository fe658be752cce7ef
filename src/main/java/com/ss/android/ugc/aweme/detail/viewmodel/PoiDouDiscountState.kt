package com.ss.android.ugc.aweme.detail.viewmodel

import com.bytedance.jedi.arch.JediState

/**
 * State of the detail page's discount header: the city whose discounted videos are shown, how many
 * there are with the one shown now, and whether the discount web panel is open.
 */
data class PoiDouDiscountState(
    val cityName: String = "",
    val awemeCountAndCurIndex: AwemeCountAndCurIndex = AwemeCountAndCurIndex(),
    val isShowPoiDouWeb: Boolean = false
) : JediState
