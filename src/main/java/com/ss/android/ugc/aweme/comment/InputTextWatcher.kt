/*
 * Text watcher that, after every edit, runs the base handling and then passes its EditText to
 * EmojiTextHelper.onTextChanged. The watched field is fixed at construction, and an installed
 * patch can skip both steps.
 */
package com.ss.android.ugc.aweme.comment

import android.text.Editable
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.SimpleTextWatcher
import com.ss.android.ugc.aweme.emoji.utils.text.EmojiTextHelper

class InputTextWatcher(private val editText: EditText) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(s),
                this,
                changeQuickRedirect,
                false,
                63304
            ).isSupported
        ) {
            return
        }
        super.afterTextChanged(s)
        EmojiTextHelper.onTextChanged(editText)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
