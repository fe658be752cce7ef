/*
 * Closes the dialog on any button, with one shared instance.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
