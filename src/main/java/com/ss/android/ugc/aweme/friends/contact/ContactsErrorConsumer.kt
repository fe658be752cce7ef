/*
 * Reports any error from the contacts refresh stream to ExceptionReporter unless the PatchProxy
 * hook handles it. The cache stays as refreshContacts cleared it, and hasFetchedContacts is not
 * set.
 */
package com.ss.android.ugc.aweme.friends.contact

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

internal object ContactsErrorConsumer : Consumer<Throwable> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 111897).isSupported) {
            return
        }
        ExceptionReporter.report(throwable)
    }
}
