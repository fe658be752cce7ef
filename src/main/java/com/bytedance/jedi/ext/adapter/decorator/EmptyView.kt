/*
 * Declares the contract for a view that shows an empty-list state.
 */
package com.bytedance.jedi.ext.adapter.decorator

import android.view.View

interface EmptyView {
    fun getView(): View?
    fun setEmptyStatus(@EmptyStatus status: Int)
}
