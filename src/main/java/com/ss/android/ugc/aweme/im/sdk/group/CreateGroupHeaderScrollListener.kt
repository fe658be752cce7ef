/*
 * Keeps a search head list view in step with scrolling of a RecyclerView. It extends a
 * Fresco-based scroll listener, so the base handling of each scroll state change still runs before
 * the search head is told to leave its search box.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.fresco.FrescoRecycleViewScrollListener
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView

class CreateGroupHeaderScrollListener(
    private val searchHead: SearchHeadListView, context: Context,
) : FrescoRecycleViewScrollListener(context) {
    /**
     * After every scroll state change the search head's leaveSearchBox() is called, once the base listener has
     * handled the change.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // When PatchProxy reports this call as supported, neither the base handling nor
        // leaveSearchBox() runs.
        if (PatchProxy.proxy(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 120639).isSupported) {
            return
        }
        super.onScrollStateChanged(recyclerView, newState)
        searchHead.leaveSearchBox()
    }

    companion object {
        /**
         * Starts null and is passed to PatchProxy.proxy at the top of the override.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
