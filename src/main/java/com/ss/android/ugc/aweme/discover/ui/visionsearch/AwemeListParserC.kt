/*
 * On subscribe, converts every JSON string to an Aweme through the shared Gson instance and sends
 * the results, in input order, as one list.
 */
package com.ss.android.ugc.aweme.discover.ui.visionsearch

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.GsonProviderHolder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AwemeListParserC<T> internal constructor(
    private val jsonStrings: List<String>
) : ObservableOnSubscribe<List<Aweme>> {

    override fun subscribe(emitter: ObservableEmitter<List<Aweme>>) {
        // A supported PatchProxy result skips the whole body, so nothing is emitted.
        if (!PatchProxy.proxy(arrayOf<Any>(emitter), this, changeQuickRedirect, false, 90323).isSupported) {
            val awemeList = ArrayList<Aweme>()
            for (json in jsonStrings) {
                val aweme: Aweme = GsonProviderHolder.get().gson.fromJson(json, Aweme::class.java)
                awemeList.add(aweme)
            }
            // Empty input emits one empty list, and a bad string throws before reaching this call.
            emitter.onNext(awemeList)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
