/*
 * Body carrying a single required, non-null text string.
 */
package com.bytedance.android.xr.xrsdk_api.model

data class ToastBody(
    val text: String
)
