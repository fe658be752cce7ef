/*
 * Adapts DmtStatusView to the interface b. Each override forwards to the inherited method that
 * sets a status, shows the empty, loading or error state, resets, or reports whether the view is
 * reset. One more override creates a new builder from a context and optional empty and error
 * views, then installs it with setBuilder. Every method first lets a Robust patch on the shared
 * changeQuickRedirect handle the call, and it returns early when the patch does.
 */
package com.ss.android.ugc.aweme.commerce.sdk.hostimpl.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.android.ec.host.api.k.b
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Kotlin callers can pass only a Context; attrs then defaults to null and defStyleAttr to 0.
 */
class ECStatusView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DmtStatusView(context, attrs, defStyleAttr),
    b {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun setECStatus(status: Int) {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                status),
                this,
                changeQuickRedirect,
                false,
                68162)
        // Methods that return Unit only check isSupported, because a patch that handles the call
        // replaces the whole body.
        if (patchRedirectResult.isSupported) return

        // The status is passed through unchecked, so the accepted values are whatever setStatus in
        // DmtStatusView accepts.
        super.setStatus(status)
    }

    override fun b() {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                68163)
        if (patchRedirectResult.isSupported) return

        super.showEmpty()
    }

    override fun a() {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                68164)
        if (patchRedirectResult.isSupported) return

        super.reset()
    }

    override fun a(context: Context, emptyView: View?, errorView: View?) {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                context,
                emptyView,
                errorView),
                this,
                changeQuickRedirect,
                false,
                68168)
        if (patchRedirectResult.isSupported) return

        // A new builder is made on each call. A null emptyView or errorView is simply not set on
        // it, and the finished builder is handed to setBuilder.
        DmtStatusView.a.a(context).apply {
            if (emptyView != null) {
                setEmptyView(emptyView)
            }

            if (errorView != null) {
                setErrorView(errorView)
            }
        }.also(this::setBuilder)
    }

    override fun d() {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                68167)
        if (patchRedirectResult.isSupported) return

        super.showLoading()
    }

    override fun c() {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                68169)
        if (patchRedirectResult.isSupported) return

        super.showError()
    }


    override fun e(): Boolean {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(
                ),
                this,
                changeQuickRedirect,
                false,
                68166)
        @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
        if (patchRedirectResult.isSupported) return patchRedirectResult.result as Boolean

        return super.isReset()
    }
}
