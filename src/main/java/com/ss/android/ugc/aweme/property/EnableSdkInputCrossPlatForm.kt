/*
 * Reads "enable_sdk_input_cross_platform" as an Int from ABTestManager. The default group holds 0,
 * and the other group holds 131072.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_sdk_input_cross_platform")
object EnableSdkInputCrossPlatForm {

    @JvmField
    @Group(isDefault = true)
    val OPTION_1 = 0

    /**
     * The value is 128 * 1024, which gives 131072, the number used in the constant's name.
     */
    @JvmField
    @Group
    val OPTION_131072 = 128 * 1024

    /**
     * getIntValue runs on every read. Its trailing 0 equals the value of the default group.
     */
    @JvmStatic
    val value: Int
        get() = ABTestManager.getInstance().getIntValue(EnableSdkInputCrossPlatForm::class.java, true, "enable_sdk_input_cross_platform", 31744, 0)
}
