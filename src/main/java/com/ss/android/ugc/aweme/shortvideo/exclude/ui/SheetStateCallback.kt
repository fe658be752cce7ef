/*
 * Bottom sheet callback that does nothing while the sheet slides and finishes ExcludeActivity with
 * no animation once the sheet reaches STATE_HIDDEN.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SheetStateCallback internal constructor(private val activity: ExcludeActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The proxy result is ignored here; onSlide has no behavior of its own.
        PatchProxy.proxy(arrayOf(bottomSheet, slideOffset), this, changeQuickRedirect, false, 176619)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every other state, such as dragging or collapsed, is ignored.
        if (!PatchProxy.proxy(arrayOf(bottomSheet, Integer.valueOf(newState)), this, changeQuickRedirect, false, 176620).isSupported && newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Sheet hidden: close the screen without a transition
            if (!PatchProxy.proxy(arrayOf<Any>(), activity, ExcludeActivity.changeQuickRedirect, false, 176641).isSupported) {
                activity.finish()
                // Passing 0 for both animations right after finish drops the window's default exit
                // animation, because the sheet has already moved out of view.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
