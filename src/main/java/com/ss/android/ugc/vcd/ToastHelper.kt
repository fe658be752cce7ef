/*
 * Shows toasts for the vcd flow through ToastBuilder. Each method shows one fixed string resource,
 * is static for Java callers, and does nothing when the context is null.
 */
package com.ss.android.ugc.vcd

import android.content.Context
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.ss.android.ugc.aweme.R
import kotlin.jvm.JvmStatic

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context?) {
        context?.let {
            ToastBuilder.makeText(context, R.string.vcd_authorizing).show()
        }
    }

    @JvmStatic
    fun showToastWithId(context: Context?, id: Int?) {
        context?.let {
            ToastBuilder.makeText(context, R.string.vcd_bind_failed_toast).show()
        }
    }
}
