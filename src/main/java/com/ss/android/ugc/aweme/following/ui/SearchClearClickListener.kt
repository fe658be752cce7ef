/*
 * Handles taps on the search clear button: it reports the click to ClickAgent, empties the keyword
 * field, and then asks the fragment to reset its search.
 */
package com.ss.android.ugc.aweme.following.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

internal class SearchClearClickListener(private val fragment: FollowingRelationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                redirectTarget,
                false,
                110202
            ).isSupported
        )
            return
        // The click is reported before any UI change, so it is recorded even if a later step
        // fails.
        ClickAgent.onClick(view)
        (fragment.findCachedViewById(R.id.et_search_kw) as DmtEditText).setText("")
        // clearSearch is called directly here; it does not depend on a text change to run.
        fragment.clearSearch()
    }

    companion object {
        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
