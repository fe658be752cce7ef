/*
 * Invoking it asks the given permission dialog to open its exclude selector.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

class PermissionDialogAction(private val dialog: PublishPermissionDialog) : () -> Unit {
    override fun invoke() {
        dialog.openExcludeSelector()
    }
}
