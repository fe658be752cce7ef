/*
 * Supplies the category list's layout manager, a vertical, non-reversed LinearLayoutManager built
 * on the context resolved from the recycler view binder.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.domino.dsl.resolveContext
import com.bytedance.domino.support.v7.recyclerview.RecyclerViewBinder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CategoryLayoutManagerFactory(private val recyclerView: RecyclerViewBinder<*>) : (() -> LinearLayoutManager) {
    override fun invoke(): LinearLayoutManager = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61898)
            .run { if (isSupported) return@run result as LinearLayoutManager; LinearLayoutManager(recyclerView.resolveContext(), LinearLayoutManager.VERTICAL, false) }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
