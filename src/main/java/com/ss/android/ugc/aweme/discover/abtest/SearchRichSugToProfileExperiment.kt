/*
 * Reads the search_rich_sug_to_profile experiment value once, when the object is first
 * initialized, and reports whether the value is anything other than the ONLINE group.
 */
package com.ss.android.ugc.aweme.discover.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("search_rich_sug_to_profile")
object SearchRichSugToProfileExperiment {
    @Group(true)
    const val ONLINE = 0
    @Group
    const val ONLY_MUTUAL_FOLLOWING_TO_PROFILE = 1
    @Group
    const val BOTH_FOLLOWING_TO_PROFILE = 2
    private val type: Int = ABTestManager.getInstance()
        .getIntValue(SearchRichSugToProfileExperiment::class.java, true, "search_rich_sug_to_profile", 31744, 0)

    @JvmStatic
    fun isExperimentStyle(): Boolean {
        // Both 1 and 2 count as the experiment style, and only 0 gives false.
        return type != 0
    }
}
