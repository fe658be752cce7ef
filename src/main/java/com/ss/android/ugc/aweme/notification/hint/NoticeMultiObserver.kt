/*
 * Handles a single notice-list response from an RxJava Single. On success it logs the response and
 * passes the response's own items to the callback; on error it reports the throwable.
 */
package com.ss.android.ugc.aweme.notification.hint

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListBean
import com.ss.android.ugc.aweme.notification.NoticeLogger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class NoticeMultiObserver : SingleObserver<NoticeListBean> {

    private val repo: NoticeRepo
    private val callback: NoticeRepo.Callback?
    private val items: List<*>?

    internal constructor(repo: NoticeRepo, callback: NoticeRepo.Callback?, items: List<*>?) {
        this.repo = repo
        this.callback = callback
        // In onSuccess, items acts only as a gate: it must be non-null for the callback to run,
        // but its contents are never passed on.
        this.items = items
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription itself.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(response: NoticeListBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 146246).isSupported) {
            return
        }

        NoticeLogger.Network.logMultiNoticeResponse(response)
        // Logging happens for every successful response, even when callback or items is null and
        // nothing is delivered.
        if (null != callback && null != items) {
            callback.onLoaded(response.items)
        }
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 146245).isSupported) {
            return
        }

        // Errors go only to the exception reporter, and the callback is not told of the failure.
        ExceptionReporter.report(e)
    }

    /**
     * The patch field sits in the companion object, so all instances share one handler.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
