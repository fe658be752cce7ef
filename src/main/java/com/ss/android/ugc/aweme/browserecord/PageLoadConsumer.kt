/*
 * RxJava consumer that, when a Long arrives, hands the list, time and refresh flag captured at
 * construction to BrowseRecordView.showRecords.
 */
package com.ss.android.ugc.aweme.browserecord

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class PageLoadConsumer<T>(
        private val view: BrowseRecordView, private val list: List<*>?,
        private val time: Long, private val refresh: Boolean
) : Consumer<Long> {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Throws(Exception::class)
    override fun accept(t: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 58095).isSupported) {
            return
        }
        // The emitted value is not used here; a null list goes to showRecords unchanged.
        view.showRecords(list, time, refresh)
    }
}
