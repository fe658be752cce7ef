/*
 * Supplies promotion rows for a store result list: items are diffed with StorePromotionDiffer, and
 * each view holder is a StoreResultHolder built from the adapter's session id and one id set that
 * every holder shares.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.commerce.sdk.store.holder.StoreResultHolder
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion

class StoreResultAdapter(
    parent: LifecycleOwner,
    val sessionId: String
) : JediBaseSingleTypeAdapter<StorePromotion>(parent, StorePromotionDiffer()) {
    public val lifecycleOwner = parent

    /**
     * Created once per adapter and handed by reference to each holder, so all rows work on the
     * same set for the adapter's lifetime.
     */
    private val seenIds = HashSet<String>()

    @Suppress("UNCHECKED_CAST")
    public override fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, StorePromotion> {
        // When the proxy reports the call as supported, its result is returned in place of a new
        // holder.
        val result = PatchProxy.proxy(arrayOf<Any?>(parent), this, changeQuickRedirect, false, 70109)
        if (result.isSupported) {
            return result.result as JediViewHolder<out JediStore, StorePromotion>
        }
        return StoreResultHolder(parent, sessionId, seenIds)
    }

    companion object {
        // Hot-fix hook, set by Robust when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
