/*
 * Dialog button listener that dismisses the clicked dialog, whichever button was pressed.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.DialogInterface

object PermissionDialogCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
