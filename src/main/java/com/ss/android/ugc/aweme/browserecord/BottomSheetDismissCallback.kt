/*
 * Closes the browse-record permission dialog when its bottom sheet reaches the hidden state, so
 * the fragment goes away with the sheet instead of staying up with nothing shown.
 */
package com.ss.android.ugc.aweme.browserecord

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BottomSheetDismissCallback(private val fragment: BrowseRecordPermissionDialogFragment) :
        BottomSheetBehavior.BottomSheetCallback() {

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Slide progress is ignored; only the proxy check runs.
     */
    override fun onSlide(p0: View, slideOffset: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(p0, slideOffset), this, changeQuickRedirect, false, 58059).isSupported) {
            return
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(bottomSheet, newState), this, changeQuickRedirect, false, 58060).isSupported) {
            return
        }
        // Any other state, such as collapsed or expanded, leaves the dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss()
        }
    }
}
