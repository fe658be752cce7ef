/*
 * A single shared dialog listener that only dismisses the dialog, whatever button index it
 * receives, unless a patch handles the click first.
 */
package com.ss.android.ugc.aweme.feed.ui.compliance

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object CancelClickListener : DialogInterface.OnClickListener {

    @JvmField

    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onClick(di: DialogInterface, i: Int) {
        if (PatchProxy.proxy(arrayOf(di, Integer.valueOf(i)), this, changeQuickRedirect, false, 106171).isSupported) {
            return
        }
        di.dismiss()
    }
}
