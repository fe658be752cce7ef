/*
 * Declares the two groups of a boolean experiment and reads the current user's value through
 * ABTestManager. The value is read under the same key string as the ABKey annotation.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

/**
 * 个人主页-我的头像里样式实验
 */
@ABKey("profile_add_friends_new_icon")
object ProfileAddFriendsNewIconExperiment {
    /**
     * 关闭，维持现状
     */
    @Group(isDefault = true)
    private const val DISABLED = false

    /**
     * 打开，样式改为新样式
     */
    @Group
    private const val ENABLED = true

    /**
     * JvmStatic lets Java callers use this as a static getter on the object.
     */
    @JvmStatic
    val isEnabled: Boolean
                get() {
                    // Every read calls ABTestManager again because nothing is cached. The literal
                    // false passed last equals the private DISABLED group value.
                    return ABTestManager.getInstance().getBooleanValue(ProfileAddFriendsNewIconExperiment::class.java, true, "profile_add_friends_new_icon", 31744, false)
                }
}
