package com.bytedance.android.ec.host.api.k

import android.content.Context
import android.view.View

/**
 * The shop host's status view (a page's loading, empty, error and blank states), which the app
 * gives the shop pages; ECStatusView is the app's one.
 */
interface b {
    fun setECStatus(status: Int)

    /** Shows the empty state. */
    fun b()

    /** Back to the blank state. */
    fun a()

    /** Takes the views the empty and error states show. */
    fun a(context: Context, emptyView: View?, errorView: View?)

    /** Shows loading. */
    fun d()

    /** Shows the error state. */
    fun c()

    /** Whether it is in the blank state. */
    fun e(): Boolean
}
