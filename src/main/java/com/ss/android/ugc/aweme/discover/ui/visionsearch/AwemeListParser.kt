/*
 * Parses each JSON string into an Aweme with the shared Gson instance and emits all of them, in
 * input order, as one list.
 */
package com.ss.android.ugc.aweme.discover.ui.visionsearch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.GsonProviderHolder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AwemeListParser<T> internal constructor(
    private val jsonStrings: List<String>
) : ObservableOnSubscribe<List<Aweme>> {

    override fun subscribe(emitter: ObservableEmitter<List<Aweme>>) {
        // If PatchProxy reports the call as supported, nothing is emitted.
        if (!PatchProxy.proxy(arrayOf<Any>(emitter), this, changeQuickRedirect, false, 90313).isSupported) {
            val awemeList = ArrayList<Aweme>()
            for (json in jsonStrings) {
                val aweme: Aweme = GsonProviderHolder.get().gson.fromJson(json, Aweme::class.java)
                awemeList.add(aweme)
            }
            // Empty input still emits one empty list, and a malformed string throws before this
            // point.
            emitter.onNext(awemeList)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
