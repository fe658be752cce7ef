/*
 * Exposes the post_friends_permission_prompts A/B flag as a static Boolean getter. Its answer
 * comes from PatchProxy when supported, else from ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

/**
 * The same key is repeated as a literal in the getter, so renaming one without the other leaves
 * them out of step.
 */
@ABKey("post_friends_permission_prompts")
object CanShowPublishFriendGuide {

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    val value: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161343)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Control reaches here only when the proxy result is unsupported. The fallback false
            // mirrors OPTIOIN_FALSE.
            return ABTestManager.getInstance()
                .getBooleanValue(CanShowPublishFriendGuide::class.java, true, "post_friends_permission_prompts", 31744, false)
        }
}
