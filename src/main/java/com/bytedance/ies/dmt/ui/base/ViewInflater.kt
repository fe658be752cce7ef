/*
 * Contract for turning a layout resource id into a View, optionally under a parent.
 */
package com.bytedance.ies.dmt.ui.base

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface ViewInflater {
    fun inflate(context: Context, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View
}
