/*
 * Selects the beauty-button label strategy for the shooting page as an A/B int under
 * studio_beauty_button_title_strategy, with options 0 to 3 declared.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 拍摄页美颜按钮文字策略（组件化）
 */
@ABKey("studio_beauty_button_title_strategy")
object StudioBeautyButtonTitleStrategy {

    /**
     * default value
     */
    @Group(isDefault = true)
    const val OPTION_0: Int = 0

    /**
     * 美颜/滤镜
     */
    @Group
    const val OPTION_1: Int = 1

    /**
     * 美颜调节
     */
    @Group
    const val OPTION_2: Int = 2

    /**
     * 美颜调节/我美呆了
     */
    @Group
    const val OPTION_3: Int = 3

    @JvmStatic
    fun getValue(): Int {
        // The trailing 0 matches OPTION_0, the default group. This method returns only the int;
        // mapping it to a label text happens outside this object, and values outside 0 to 3 pass
        // through unchecked.
        return ABTestManager.getInstance().getIntValue(StudioBeautyButtonTitleStrategy::class.java, true, "studio_beauty_button_title_strategy", 31744, 0)
    }

}
