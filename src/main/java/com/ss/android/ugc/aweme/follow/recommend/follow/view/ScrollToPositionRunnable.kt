/*
 * Runnable posted by FindAwemeIndexLambda that scrolls the follow list to the index that lambda
 * stored.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScrollToPositionRunnable(view: RecyclerView, lambda: FindAwemeIndexLambda) : Runnable {
    /**
     * Reads the index when it runs, not when it is posted. Offset 0 puts that row at the list's
     * start edge, so index 2 brings row 2 to the top.
     */
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 109684).isSupported) return
        (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lambda.index.element, 0)
    }

    /**
     * Its layoutManager must be a LinearLayoutManager, or the cast in run throws.
     */
    private val view: RecyclerView
    private val lambda: FindAwemeIndexLambda

    init {
        this.view = view
        this.lambda = lambda
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
