/*
 * Observes the response to the browse-record permission request and drives the dialog's loading
 * indicator from it: subscribing shows it, and completion or error hides it. A response in onNext
 * runs the fragment's onConfirmed callback and dismisses the dialog, while an error shows a toast.
 * Each method here, as in the other files, returns at once when PatchProxy reports the call as
 * supported.
 */
package com.ss.android.ugc.aweme.browserecord

import com.ss.android.ugc.aweme.R
import android.content.Context
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PermissionObserver(private val fragment: BrowseRecordPermissionDialogFragment) :
        Observer<BaseResponse> {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 58051).isSupported) {
            return
        }
        BrowseRecordPermissionDialogFragment.getLoadingView(fragment).hideLoading()
        // The fragment's context is null once it is detached, so the toast falls back to the
        // application context.
        val context: Context = fragment.context ?: AppContextManager.INSTANCE.applicationContext
        ToastBuilder.makeText(context, R.string.b19).show()
    }

    override fun onSubscribe(disposable: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any>(disposable), this, changeQuickRedirect, false, 58052).isSupported) {
            return
        }
        BrowseRecordPermissionDialogFragment.getLoadingView(fragment).showLoading()
    }

    override fun onComplete() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 58053).isSupported) {
            return
        }
        BrowseRecordPermissionDialogFragment.getLoadingView(fragment).hideLoading()
    }

    override fun onNext(baseResponse: BaseResponse) {
        if (PatchProxy.proxy(arrayOf<Any>(baseResponse), this, changeQuickRedirect, false, 58054).isSupported) {
            return
        }
        // onConfirmed runs before dismiss is requested; hiding the loading indicator is left to
        // onComplete.
        fragment.onConfirmed.invoke()
        fragment.dismiss()
    }
}
