/*
 * Dismisses the dialog whose button was clicked; the button index is not used.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.DialogInterface

object PermissionDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog1: DialogInterface, which: Int) {
        dialog1.dismiss()
    }
}
