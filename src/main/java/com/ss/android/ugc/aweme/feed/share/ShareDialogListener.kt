/*
 * Callbacks a share dialog uses to report cancel, item clicks and selection.
 */
package com.ss.android.ugc.aweme.feed.share

import android.view.View

interface ShareDialogListener {
    fun onCancel()

    fun onItemClick(view: View, position: Int): Boolean

    fun onSelect(position: Int)
}
