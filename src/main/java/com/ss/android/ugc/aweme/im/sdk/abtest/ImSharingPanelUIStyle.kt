/*
 * Reads the sharing-panel style experiment and reduces its three groups to a single answer:
 * whether the new panel UI applies.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Description: 分享面板的UI&样式，分为3组：
 * 0: 对照组
 * 1: 实验组
 * 2: 实验组
 */
@ABKey("im_sharing_panel_ui_style")
object ImSharingPanelUIStyle {

    @Group(true)
    val ONLINE: Int = 0

    @Group
    val IMSharingPanelStyleNew: Int = 1

    @Group
    val IMSharingPanelStyleNewAndChangeText: Int = 2

    fun isSharingPanelUIChange(): Boolean {
        // ONLINE (0) is the fallback when no group value is returned.
        val style = ABTestManager.getInstance().getIntValue(ImSharingPanelUIStyle::class.java, true, "im_sharing_panel_ui_style", 31744, ONLINE)
        // Both experiment groups, 1 and 2, count as changed UI, while 0 or any other value, such
        // as 3, returns false.
        return style == IMSharingPanelStyleNew || style == IMSharingPanelStyleNewAndChangeText
    }

}
