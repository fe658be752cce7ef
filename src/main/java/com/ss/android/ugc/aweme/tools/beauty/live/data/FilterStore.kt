/*
 * Persists the chosen filter and a per-filter intensity in a Keva repository named after the
 * constructor key with a _filter_store suffix, so each key gets its own repository. The repository
 * is opened lazily on the first read of store. Every method first asks PatchProxy, and when it
 * reports support, its result replaces the normal body. The selected id lives under one shared
 * entry, while progress gets one entry per resource id.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.data

import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FilterStore(key: String) : FilterStoreApi {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Opened only on the first read of store; for example, key "live" opens repository
     * "live_filter_store".
     */
    private val storeLazy = lazy {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 192156)
        (if (result.isSupported) {
            result.result
        } else {
            Keva.getRepo("${key}_filter_store")
        }) as Keva
    }

    private val store: Keva
        get() {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 192157)
            return (if (result.isSupported) {
                result.result
            } else {
                storeLazy.value
            }) as Keva
        }

    override fun saveSelected(resId: String) {
        if (PatchProxy.proxy(arrayOf<Any>(resId), this, patchRedirect, false, 192158).isSupported) {
            return
        }
        store.storeString("filter_selected", resId)
    }

    override fun saveProgress(resId: String, progress: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(resId, progress), this, patchRedirect, false, 192161).isSupported) {
            return
        }
        // The entry name embeds the id, so progress for "abc" goes to filter_progress_abc and
        // different ids never overwrite each other.
        store.storeFloat("filter_progress_$resId", progress)
    }

    override fun getProgress(resId: String, defaultValue: Float): Float {
        val result = PatchProxy.proxy(arrayOf<Any>(resId, defaultValue), this, patchRedirect, false, 192159)
        if (result.isSupported) {
            return result.result as Float
        }
        return store.getFloat("filter_progress_$resId", defaultValue)
    }

    override fun getSelected(resId: String?): String? {
        val result = PatchProxy.proxy(arrayOf<Any?>(resId), this, patchRedirect, false, 192160)
        if (result.isSupported) {
            return result.result as String?
        }
        // The resId argument is only the fallback returned when nothing was saved; the entry read
        // is always filter_selected.
        return store.getString("filter_selected", resId)
    }
}
