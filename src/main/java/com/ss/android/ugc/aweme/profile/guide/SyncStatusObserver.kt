/*
 * Receives the single String result of a server request for the unique-ID dialog. On success it
 * tells the fragment's presenter that the unique ID was synced, and on failure it passes the error
 * to ApiErrorHandler with the fragment's context and a fixed string resource.
 */
package com.ss.android.ugc.aweme.profile.guide

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.profile.presenter.UniqueIdPresenter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 服务器请求回调
 */
class SyncStatusObserver constructor(private val fragment: ProfileGuideFillUniqueIdDialogFragment) : SingleObserver<String> {

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, patchRedirect, false, 156408).isSupported) {
            return
        }
        ApiErrorHandler.handleException(fragment.context, e, 2131567047)
    }

    /**
     * The subscription is not kept, so this observer cannot dispose the request itself.
     */
    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any>(d), this, patchRedirect, false, 156410).isSupported) {
            return
        }
    }

    override fun onSuccess(t: String) {
        if (PatchProxy.proxy(arrayOf<Any>(t), this, patchRedirect, false, 156409).isSupported) {
            return
        }
        // The presenter may be null, and then a success has no effect.
        val presenter: UniqueIdPresenter? = fragment.presenter
        if (presenter != null) {
            presenter.notifyUniqueIdSynced()
        }
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
