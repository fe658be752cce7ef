/*
 * A bottom-sheet callback that dismisses the given dialog fragment when the sheet reaches the
 * hidden state, then sets the sheet's behavior back to collapsed.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BottomSheetDismissCallback(private val fragment: PoiNearbyHotAwemeListDialogFragment)
    : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // PatchProxy.proxy is asked first, and when it reports the call as supported the rest of
        // the body is skipped.
        if (PatchProxy.proxy(arrayOf(bottomSheet, Integer.valueOf(newState)), this, changeQuickRedirect, false, 151037).isSupported) {
            return
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismiss()
            // This runs after dismiss, so the behavior's state ends up collapsed rather than
            // hidden.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Apart from the PatchProxy check, sliding does nothing.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (PatchProxy.proxy(arrayOf(bottomSheet, java.lang.Float.valueOf(slideOffset)), this, changeQuickRedirect, false, 151036).isSupported) {
            return
        }
    }
}
