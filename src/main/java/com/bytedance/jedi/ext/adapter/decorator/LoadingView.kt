/*
 * Declares the contract for a view that shows a loading status.
 */
package com.bytedance.jedi.ext.adapter.decorator

import android.view.View

interface LoadingView {
    fun getView(): View?
    fun setLoadingStatus(@LoadingStatus status: Int)
}
