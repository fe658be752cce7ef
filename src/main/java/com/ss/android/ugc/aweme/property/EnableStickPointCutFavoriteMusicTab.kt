/*
 * Exposes the boolean experiment stored under "studio_ai_video_music_bookmark_tab", a key unlike
 * the object's name; getValue uses a supported PatchProxy result when there is one, and otherwise
 * ABTestManager with fallback false.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey(value = "studio_ai_video_music_bookmark_tab")
object EnableStickPointCutFavoriteMusicTab {
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false
    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getValue(): Boolean{
        // changeQuickRedirect is read anew on every call rather than cached.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 161427)
        if (result.isSupported) {
            // A supported result must carry a non-null Boolean, or the cast throws.
            return result.result as Boolean
        } else {
            return ABTestManager.getInstance().getBooleanValue(EnableStickPointCutFavoriteMusicTab::class.java, true, "studio_ai_video_music_bookmark_tab", 31744, false)
        }
    }
}
