/*
 * Lists four candidate labels for the fans push button, each one a group of a string experiment.
 * The label for the current user is exposed as text, read through ABTestManager.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

/**
 * 个人页-粉丝 “抖一下”的按钮文案实验
 */
@ABKey("user_profile_fans_push_button_text")
object ProfileFansPushButtonTextExperiment {
    /**
     * 控制组
     */
    @Group(isDefault = true)
    const val DEFAULT = "抖一下"

    /**
     * 求更新
     */
    @Group
    const val STYLE_A = "求更新"

    /**
     * 想看
     */
    @Group
    const val STYLE_B = "想看"

    /**
     * 催更
     */
    @Group
    const val STYLE_C = "催更"

    /**
     * The getter runs on every access, so callers get whatever string the manager returns at that
     * moment. Nothing here limits it to the four constants.
     */
    @JvmStatic
    val text: String
                get() {
                    // DEFAULT, the control label, is passed as the final argument.
                    return ABTestManager.getInstance().getStringValue(ProfileFansPushButtonTextExperiment::class.java, true, "user_profile_fans_push_button_text", 31744, DEFAULT)
                }
}
