/*
 * Reports which group_create_cell_enhance_strategy value, from STRATEGY_1 to STRATEGY_4, is in
 * effect. isEnable and each isStrategy function call b.a().a afresh, with STRATEGY_NONE as the
 * last argument. Results are not cached between calls.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

@ABKey(a = "group_create_cell_enhance_strategy")
object GroupCreateCellEnhanceExperiment {

    /**
     * 默认值，为空
     */
    @Group(a = true)
    const val STRATEGY_NONE = 0

    @Group
    const val STRATEGY_1 = 1

    @Group
    const val STRATEGY_2 = 2

    @Group
    const val STRATEGY_3 = 3

    @Group
    const val STRATEGY_4 = 4

    /**
     * 是否生效
     */
    val isEnable: Boolean
        get() {
            // This tests only against STRATEGY_NONE. A value such as 7 gives isEnable true while
            // all four isStrategy functions return false.
            return b.a().a(this::class.java, true, "group_create_cell_enhance_strategy", 31744, STRATEGY_NONE) != STRATEGY_NONE
        }

    /**
     * 实验1
     */
    fun isStrategy1(): Boolean {
        // This matches exactly one value, and the same holds for the other three functions.
        return b.a().a(this::class.java, true, "group_create_cell_enhance_strategy", 31744, STRATEGY_NONE) == STRATEGY_1
    }

    /**
     * 实验2
     */
    fun isStrategy2(): Boolean {
        return b.a().a(this::class.java, true, "group_create_cell_enhance_strategy", 31744, STRATEGY_NONE) == STRATEGY_2
    }

    /**
     * 实验3
     */
    fun isStrategy3(): Boolean {
        return b.a().a(this::class.java, true, "group_create_cell_enhance_strategy", 31744, STRATEGY_NONE) == STRATEGY_3
    }

    /**
     * 实验4
     */
    fun isStrategy4(): Boolean {
        return b.a().a(this::class.java, true, "group_create_cell_enhance_strategy", 31744, STRATEGY_NONE) == STRATEGY_4
    }


}
