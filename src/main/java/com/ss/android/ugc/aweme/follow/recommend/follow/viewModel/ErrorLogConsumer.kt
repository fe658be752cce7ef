/*
 * Handles stream errors by printing the stack trace; a null throwable is ignored, and a patch
 * redirect that reports support skips printing.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    @JvmField
    var redirect: ChangeQuickRedirect? = null
    override fun accept(t: Throwable?) {
        if (PatchProxy.proxy(arrayOf(t), this, redirect, false, 109763).isSupported) return
        t?.printStackTrace()
    }

}
