/*
 * Builds one list of Aweme objects from JSON strings when subscribed, using the shared Gson
 * instance, and emits it in input order.
 */
package com.ss.android.ugc.aweme.discover.ui.visionsearch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.GsonProviderHolder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AwemeListParserB<T> internal constructor(
    private val jsonStrings: List<String>
) : ObservableOnSubscribe<List<Aweme>> {

    override fun subscribe(emitter: ObservableEmitter<List<Aweme>>) {
        // When PatchProxy reports the call as supported, the body is skipped and nothing is
        // emitted.
        if (!PatchProxy.proxy(arrayOf<Any>(emitter), this, changeQuickRedirect, false, 90318).isSupported) {
            val awemeList = ArrayList<Aweme>()
            for (json in jsonStrings) {
                val aweme: Aweme = GsonProviderHolder.get().gson.fromJson(json, Aweme::class.java)
                awemeList.add(aweme)
            }
            // An empty input list still yields one empty list, and a parse error throws before any
            // emission.
            emitter.onNext(awemeList)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
