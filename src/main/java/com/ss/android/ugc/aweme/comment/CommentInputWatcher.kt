/*
 * Text watcher for a comment input. After each edit it calls CommentInputHelper.updateInputViews
 * with the input manager, the edit field, both image views and the keyword. These are fixed at
 * construction, so one watcher serves one set of views.
 */
package com.ss.android.ugc.aweme.comment

import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.ui.SimpleTextWatcher

class CommentInputWatcher(
    private val commentInputManager: CommentInputManager,
    private val editText: EditText,
    private val imageView: ImageView,
    private val remoteImageView: RemoteImageView,
    private val keyword: String
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(s),
                this,
                changeQuickRedirect,
                false,
                63306
            ).isSupported
        ) {
            return
        }
        // The base handling runs before the helper, and a patch reporting isSupported skips both.
        super.afterTextChanged(s)
        CommentInputHelper.updateInputViews(commentInputManager, editText, imageView, remoteImageView, keyword)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
