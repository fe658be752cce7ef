/*
 * Derives the unread ring's color resource, its loading animation file and the enabled unread
 * types from two experiment groups. Each member first defers to PatchProxy. Both groups are
 * getters, so every read queries ABTestManager again rather than caching a value.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UnReadRingHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Group 0 selects the first color and the yellow animation; any other group selects the
     * alternatives.
     */
    private val unreadColorGroup: Int
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94577)
            return if (patch.isSupported) {
                patch.result as Int
            } else ABTestManager.getInstance().getIntValue(UnReadCircleColorExperiment::class.java, true, "unread_aweme_ring_color", 31744, 0)
        }
    /**
     * Used as a bit mask of enabled unread types.
     */
    private val unreadPageGroup: Int
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94578)
            return if (patch.isSupported) {
                patch.result as Int
            } else ABTestManager.getInstance().getIntValue(UnReadVideoExperiment::class.java, true, "unread_aweme_ring_page", 31744, 0)
        }
    // Color resource ids of the unread ring
    val ringColorRes: Int
        get() {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94576)
            return if (patch.isSupported) {
                patch.result as Int
            } else if (unreadColorGroup == 0) {
                2131624104
            } else 2131624096
        }

    fun isUnreadTypeEnabled(@UnReadVideoExperiment.UnReadType type: Int): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any>(type), this, changeQuickRedirect, false, 94575)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else unreadPageGroup and type > 0
    }

    fun getLottieFileName(): String {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94574)
        return if (patch.isSupported) {
            patch.result as String
        } else if (unreadColorGroup == 0) "story_upload_loading_yellow_lottie.json" else "story_upload_loading_red_lottie.json"
    }
}
