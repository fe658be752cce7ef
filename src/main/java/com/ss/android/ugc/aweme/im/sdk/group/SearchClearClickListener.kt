package com.ss.android.ugc.aweme.im.sdk.group

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView

class SearchClearClickListener(
    private val searchHead: SearchHeadListView?,
) : View.OnClickListener {
    /**
     * Calls leaveSearchBox() on the search head if one was given; a null head makes the click only tracked.
     */
    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 120649).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        searchHead?.leaveSearchBox()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
