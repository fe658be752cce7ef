package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Layout of the notice page: the original entrances, or simplified to two or three entrances. */
@ABKey("notice_structure_simplify")
object NoticeStructureSimplify {
    @Group(isDefault = true)
    const val ORIGINAL = 0

    @Group
    const val TWO_ENTRANCE = 1

    @Group
    const val THREE_ENTRANCE = 2

    private val group: Int
        get() = ABTestManager.getInstance().getIntValue(NoticeStructureSimplify::class.java, true, "notice_structure_simplify", 31744, ORIGINAL)

    @JvmStatic
    fun is2Entrance() = group == TWO_ENTRANCE

    @JvmStatic
    fun is3Entrance() = group == THREE_ENTRANCE
}
