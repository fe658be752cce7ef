/*
 * Reads one boolean A/B flag and combines it with a page-name check. isEnable has only a getter,
 * so each read queries ABTestManager again.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import android.text.TextUtils

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("enable_unfollow_accquaintance_follow_dislike_in_familiar")
object FamiliarTabFollowBtnExperiment {

    @Group(isDefault = true)
    const val DEFAULT= false

    @Group
    const val ENABLE= true

    @JvmStatic
    val isEnable:Boolean
        get() = ABTestManager.getInstance().getBooleanValue(FamiliarTabFollowBtnExperiment::class.java, true,"enable_unfollow_accquaintance_follow_dislike_in_familiar",
                            31744, DEFAULT)

    @JvmStatic
    fun isFamiliarShowImmediately(pageName: String?): Boolean {
        // TextUtils.equals returns false for a null pageName. Because && short-circuits, the flag
        // is queried only when pageName is exactly "homepage_familiar". For example,
        // "homepage_hot" returns false without querying the flag.
        return TextUtils.equals(pageName, "homepage_familiar") && isEnable
    }
}
