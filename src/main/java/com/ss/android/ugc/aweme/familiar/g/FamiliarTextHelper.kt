/*
 * Chooses one of three caller-supplied string resource ids for familiar text and resolves it to a
 * string through the application context. getFamiliarText delegates to getTextResId, which reads
 * the show-text experiment. When that experiment is not open, pickFeedTextVariant chooses between
 * the first two ids using the feed-text experiment. PatchProxy can short-circuit each method.
 */
package com.ss.android.ugc.aweme.familiar.g

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.familiar.experiment.FamiliarFeedTextExperiment
import com.ss.android.ugc.aweme.familiar.experiment.FamiliarShowTextExperiment

import kotlin.jvm.JvmStatic

object FamiliarTextHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun getFamiliarText(friendId: Int, familiarId: Int, fellowId: Int): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(friendId, familiarId, fellowId), null, changeQuickRedirect, true, 96214)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // The chosen id must name an existing string resource, or getString throws.
        return AppContextManager.getApplicationContext().getString(getTextResId(friendId, familiarId, fellowId))
    }

    @JvmStatic
    private fun pickFeedTextVariant(friendId: Int, familiarId: Int): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(friendId, familiarId), null, changeQuickRedirect, true, 96215)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        // A value of 0, which is also the default passed here, keeps friendId, and any other value
        // selects familiarId; fellowId is never returned on this path.
        if (ABTestManager.getInstance().getIntValue(FamiliarFeedTextExperiment::class.java, true, "familiar_feed_text_adjustment", 31744, 0) == 0) {
            return friendId
        }
        return familiarId
    }

    // Picks one of the three text resources by the show-text experiment value,
    // falling back to the feed-text experiment when it is not open.
    @JvmStatic
    fun getTextResId(friendId: Int, familiarId: Int, fellowId: Int): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(friendId, familiarId, fellowId), null, changeQuickRedirect, true, 96216)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        if (!FamiliarShowTextExperiment.isExpOpen()) {
            return pickFeedTextVariant(friendId, familiarId)
        }
        val expValue = FamiliarShowTextExperiment.getExpValue()
        // For example, expValue 1 gives friendId, 0 gives familiarId, and any other value, such as
        // 2 or -1, gives fellowId.
        if (expValue != 0) {
            if (expValue != 1) {
                return fellowId
            }
            return friendId
        }
        return familiarId
    }
}
