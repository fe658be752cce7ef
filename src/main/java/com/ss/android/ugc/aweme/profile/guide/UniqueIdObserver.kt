/*
 * Receives the single DominoAdapterDsl result of a unique-ID request and prefills the dialog. A
 * non-null uniqueId is stored on the fragment class, shown centered in the input, and enables the
 * action button, while errors go to ApiErrorHandler with the fragment's activity and a fixed
 * string resource.
 */
package com.ss.android.ugc.aweme.profile.guide

import android.view.Gravity
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 获取唯一ID服务器请求回调
 */
class UniqueIdObserver constructor(private val fragment: ProfileGuideFillUniqueIdDialogFragment) : SingleObserver<DominoAdapterDsl> {
    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, patchRedirect, false, 156400).isSupported) {
            return
        }
        ApiErrorHandler.handleException(fragment.activity, e, 2131565829)
    }

    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any>(d), this, patchRedirect, false, 156402).isSupported) {
            return
        }
    }

    override fun onSuccess(t: DominoAdapterDsl) {
        if (PatchProxy.proxy(arrayOf<Any>(t), this, patchRedirect, false, 156401).isSupported) {
            return
        }
        // A null uniqueId leaves the input, button and icon untouched, so the button keeps
        // whatever enabled state it already had.
        if (t.uniqueId != null) {
            //返回了唯一ID，填入输入框并启用按钮
            ProfileGuideFillUniqueIdDialogFragment.uniqueId = t.uniqueId.toString()
            fragment.mUniqueIdEdit.setGravity(Gravity.CENTER)
            fragment.mUniqueIdEdit.setText(t.uniqueId.toString())
            fragment.mUniqueIdEdit.setCursorVisible(false)
            fragment.mAction.setEnabled(true)
            fragment.mEditIcon.setVisibility(View.VISIBLE)
        }
    }

    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
