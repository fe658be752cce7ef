/*
 * Declares three integer groups of the "high_level_city_street_card_type" experiment, with 0
 * (NONE) as the default group.
 */
package com.ss.android.ugc.aweme.main.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("high_level_city_street_card_type")
object PoiHeightCityExperiment {

    @Group(isDefault = true) const val NONE = 0

    @Group const val INSERT_CARD = 1

    @Group const val TITLE_CHANGE_INSERT_CARD = 2
}
