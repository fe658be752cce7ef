/*
 * Reacts to a verification response delivered through RxJava by branching on the status number
 * inside its data: each known value triggers one action on the given context or callback, and a
 * missing data object or any other number does nothing.
 */
package com.ss.android.ugc.aweme.commerce.sdk.verify

import android.content.Context
import android.content.Intent
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.commerce.sdk.auth.AuthFailRetryActivity
import com.ss.android.ugc.aweme.commerce.sdk.tracker.ClickTracker
import com.ss.android.ugc.aweme.commerce.sdk.verify.model.VerifyResponse
import com.ss.android.ugc.aweme.commerce.service.callback.Callback
import io.reactivex.functions.Consumer

internal class VerifyResultConsumer<T>(

        private val callback: Callback?,

        private val context: Context
) : Consumer<VerifyResponse> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun accept(t: VerifyResponse) {
        // When the patch proxy reports the call as supported, the normal handling below is
        // skipped.
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 70359).isSupported) {
            return
        }

        when (t.data?.verifyStatus) {
            0 -> {
                ClickTracker.onUnverified()
            }
            2 -> {
                // Only status 2 reaches the callback; if none was passed, that status does
                // nothing.
                callback?.run()
            }
            3 -> {
                context.startActivity(Intent(context, AuthFailRetryActivity::class.java))
            }
            1 -> {
                UIUtils.displayToast(context, context.getString(2131567314))
            }
        }
    }

}
