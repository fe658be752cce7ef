/*
 * Relays text changes to the edit activity. During each change it asks the activity to check the
 * text limit. After the change it refreshes the character count and then the save state.
 * beforeTextChanged does nothing and does not consult the Robust patch hook.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import android.text.Editable
import android.text.TextWatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class TextLimitWatcher(private val activity: GroupAnnouncementEditActivity) :
    TextWatcher {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) {
        val proxy = PatchProxy.proxy(
            arrayOf(
                s,
                start,
                before,
                count
            ),
            this,
            changeQuickRedirect,
            false,
            120021
        )
        if (proxy.isSupported) {
            return
        }
        activity.checkTextLimitIfNeed()
    }

    override fun afterTextChanged(s: Editable?) {
        val proxy =
            PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 120022)
        if (proxy.isSupported) {
            return
        }
        // afterTextChanged follows onTextChanged for the same edit, so the count and save state
        // are computed after checkTextLimitIfNeed has run.
        activity.updateTextCount()
        activity.updateSaveState()
    }
}
