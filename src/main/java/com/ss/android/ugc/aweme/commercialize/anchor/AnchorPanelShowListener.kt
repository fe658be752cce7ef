/*
 * Makes a BottomSheetDialog open at full height. On show it finds the dialog's bottom-sheet
 * container and sets the peek height to that container's measured height. It also skips the
 * collapsed state when the sheet is dragged down.
 */
package com.ss.android.ugc.aweme.commercialize.anchor

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

object AnchorPanelShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        if(PatchProxy.proxy(arrayOf(dialog), this, quickRedirect, false, 71658).isSupported){
            return
        }
        // The cast throws if the dialog is null or not a BottomSheetDialog. If the container view
        // is missing, nothing changes.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        sheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            //set the peek height
            behavior.peekHeight = it.height
            //skip the collapsed state when the sheet is dragged down
            behavior.skipCollapsed = true
        }
    }

    @JvmStatic
    var quickRedirect: ChangeQuickRedirect? = null
}
