/*
 * A ViewModelProvider factory that ignores the requested class. Unless PatchProxy supplies a
 * result, every call returns a new GifEmojiListViewModel cast to T.
 */
package com.ss.android.ugc.aweme.comment.widgets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.comment.viewmodel.GifEmojiListViewModel

class SearchGifViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val patch = PatchProxy.proxy(
            arrayOf(modelClass),
            this, patchRedirect, false,
            65436,
        )
        return if (patch.isSupported) {
            // The cast to T is unchecked, so asking for another ViewModel class fails only where
            // the caller uses the result.
            patch.result as T
        } else (GifEmojiListViewModel() as T)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
